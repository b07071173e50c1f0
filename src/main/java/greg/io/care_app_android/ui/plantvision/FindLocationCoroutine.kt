/*
 * Runs a location lookup for the popup view model and publishes its progress in
 * updateResultMutable, starting with a loading state. Each location result is checked: a success
 * with data saves the coordinates through the user repository and mirrors that save's status, an
 * error is reported and published, and any other result leaves the state unchanged. The call
 * suspends until the location flow completes.
 */
package greg.io.care_app_android.ui.plantvision

import android.content.res.Resources
import app.repository.LocationUiModel
import greg.io.care_app_android.R
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.Flow

suspend fun findLocation(viewModel: PlantvisionPopupViewModel, resources: Resources) {
    viewModel.updateResultMutable.value = ApiResult(Status.LOADING)
    // The cast is unchecked, so the element type is not verified here; a mismatch would only
    // surface when the data is read as a LocationUiModel.
    @Suppress("UNCHECKED_CAST")
    (viewModel.locationRepository.asFlow() as Flow<ApiResult<LocationUiModel>?>).collect { result ->
        val location = result?.data

        // A success that carries null data matches neither branch, so the state stays at its last
        // value.
        if (result?.status == Status.SUCCESS && location != null) {
            // This collect is nested, so the next location result is not handled until the save
            // flow completes; each save emission overwrites the state, and the last one wins.
            viewModel.userRepository.saveLocation(
                latitude = location.lat,
                longitude = location.lng,
                accuracy = location.accuracy.toDouble()
            ).collect { weatherResult ->
                viewModel.updateResultMutable.value = when (weatherResult.status) {
                    Status.SUCCESS -> {
                        ApiResult(Status.SUCCESS, Unit)
                    }
                    // A save error is shown with the fixed "location not found" string, not with
                    // any message from the repository.
                    Status.ERROR -> {
                        ApiResult(
                            Status.ERROR,
                            message = resources.getString(R.string.error_location_not_found)
                        )
                    }
                    Status.LOADING -> ApiResult(Status.LOADING)
                }
            }
        } else if (result?.status == Status.ERROR) {
            // The error is reported first and then published, and both use the same string.
            viewModel.reportError(
                "locationLookup",
                resources.getString(R.string.error_unable_to_fetch_location)
            )
            viewModel.updateResultMutable.value =
                ApiResult(
                    Status.ERROR,
                    message = resources.getString(R.string.error_unable_to_fetch_location)
                )
        }
    }
}

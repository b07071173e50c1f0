package greg.io.care_app_android.ui.plantvision

import android.content.res.Resources
import greg.io.care_app_android.R
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status

suspend fun findLocation(viewModel: PlantvisionPopupViewModel, resources: Resources) {
    // LOADING is posted before the lookup starts. If the location flow only emits results that are
    // neither errors nor a usable location, LOADING stays the last state.
    viewModel.updateResultMutable.j(ApiResult(Status.LOADING))
    viewModel.locationRepository.fetchLocation().collect { result ->
        val location = result?.data

        if (result?.status == Status.SUCCESS && location != null) {
            // Collecting the weather flow suspends the outer collect, so later location results
            // wait until this flow completes.
            viewModel.userRepository.observeLocationWeather(
                latitude = location.first,
                longitude = location.second,
                altitude = location.third
            ).collect { weatherResult ->
                viewModel.updateResultMutable.j(when (weatherResult.status) {
                    Status.SUCCESS -> {
                        // The weather data is dropped here; observers only learn that the update
                        // succeeded.
                        ApiResult(Status.SUCCESS, Unit)
                    }
                    Status.ERROR -> {
                        ApiResult(
                            Status.ERROR,
                            errorMessage = resources.getString(R.string.error_location_not_found)
                        )
                    }
                    Status.LOADING -> ApiResult(Status.LOADING)
                })
            }
        } else if (result?.status == Status.ERROR) {
            viewModel.reportError(
                "locationLookup",
                resources.getString(R.string.error_unable_to_fetch_location)
            )
            viewModel.updateResultMutable.j(
                ApiResult(
                    Status.ERROR,
                    errorMessage = resources.getString(R.string.error_unable_to_fetch_location)
                )
            )
        }
    }
}

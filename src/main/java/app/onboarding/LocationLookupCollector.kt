/*
 * Turns location lookup results into the view model's result. A successful lookup with data is
 * saved through userRepository, and LocationStateCollector maps the save states into result. A
 * lookup error is reported and shown as an error. A null result, LOADING, or SUCCESS with null
 * data leaves result unchanged.
 */
package app.onboarding

import app.repository.LocationUiModel
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.onboarding.FindLocationViewModel
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status.ERROR
import greg.io.models.util.ApiResult.Status.LOADING
import greg.io.models.util.ApiResult.Status.SUCCESS
import kotlinx.coroutines.flow.FlowCollector

class LocationLookupCollector(
    private val model: FindLocationViewModel
) : FlowCollector<ApiResult<LocationUiModel>?> {
    override suspend fun emit(result: ApiResult<LocationUiModel>?) = with(model) {
        val data = result?.data
        if (result?.status == SUCCESS && data != null) {
            // Takes LocationUiModel's first three components in order; accuracy is converted to
            // Double for saveLocation.
            val (latitude, longitude, accuracy) = data

            userRepository
                .saveLocation(latitude, longitude, accuracy.toDouble())
                .collect(LocationStateCollector(this))
        } else if (result?.status == ERROR) {
            val message = resources.getString(R.string.error_unable_to_fetch_location)
            reportError("locationLookup", message)

            model.result.value =
                ApiResult(
                    ERROR,
                    message = resources.getString(R.string.error_unable_to_fetch_location)
                )
        }
    }

    class LocationStateCollector(
        private val model: FindLocationViewModel
    ) : FlowCollector<ApiResult<*>> {

        override suspend fun emit(value: ApiResult<*>) {
            // Maps each save state. On ERROR the save's own message is replaced by the
            // location-not-found string, and SUCCESS drops the saved data in favour of Unit.
            model.result.value = when (value.status) {
                SUCCESS -> ApiResult(SUCCESS, Unit)
                ERROR -> ApiResult(
                    ERROR,
                    message = model.resources.getString(R.string.error_location_not_found)
                )
                LOADING -> ApiResult(LOADING)
            }
        }
    }
}

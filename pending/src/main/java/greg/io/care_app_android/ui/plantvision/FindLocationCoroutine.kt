package greg.io.care_app_android.ui.plantvision

import android.content.res.Resources
import greg.io.care_app_android.R
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.ApiResultStatus

suspend fun findLocation(viewModel: PlantvisionPopupViewModel, resources: Resources) {
    // LOADING is posted before the lookup starts. If the location flow only emits results that are
    // neither errors nor a usable location, LOADING stays the last state.
    viewModel.updateResultMutable.j(ApiResult(ApiResultStatus.LOADING))
    viewModel.locationRepository.fetchLocation().collect { result ->
        val location = result?.data

        if (result?.status == ApiResultStatus.SUCCESS && location != null) {
            // Collecting the weather flow suspends the outer collect, so later location results
            // wait until this flow completes.
            viewModel.userRepository.observeLocationWeather(
                latitude = location.first,
                longitude = location.second,
                altitude = location.third
            ).collect { weatherResult ->
                viewModel.updateResultMutable.j(when (weatherResult.status) {
                    ApiResultStatus.SUCCESS -> {
                        // The weather data is dropped here; observers only learn that the update
                        // succeeded.
                        ApiResult(ApiResultStatus.SUCCESS, Unit)
                    }
                    ApiResultStatus.ERROR -> {
                        ApiResult(
                            ApiResultStatus.ERROR,
                            errorMessage = resources.getString(R.string.error_location_not_found)
                        )
                    }
                    ApiResultStatus.LOADING -> ApiResult(ApiResultStatus.LOADING)
                })
            }
        } else if (result?.status == ApiResultStatus.ERROR) {
            viewModel.reportError(
                "locationLookup",
                resources.getString(R.string.error_unable_to_fetch_location)
            )
            viewModel.updateResultMutable.j(
                ApiResult(
                    ApiResultStatus.ERROR,
                    errorMessage = resources.getString(R.string.error_unable_to_fetch_location)
                )
            )
        }
    }
}

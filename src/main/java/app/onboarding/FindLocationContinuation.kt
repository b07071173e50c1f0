/*
 * Sets the view model's result to LOADING, then collects the location repository's flow into a
 * LocationLookupCollector, suspending until that flow ends.
 */
package app.onboarding

import greg.io.care_app_android.ui.onboarding.FindLocationViewModel
import app.repository.LocationUiModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow

internal suspend fun findLocationContinuation(model: FindLocationViewModel) = with(model) {
    result.value = ApiResult(ApiResult.Status.LOADING)

    @Suppress("UNCHECKED_CAST")
    (locationRepository
        .asFlow() as Flow<ApiResult<LocationUiModel>?>)
        .collect(
            LocationLookupCollector(this)
        )
}

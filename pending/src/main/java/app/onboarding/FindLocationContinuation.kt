package app.onboarding

import greg.io.care_app_android.ui.onboarding.FindLocationViewModel
import greg.io.models.util.ApiResult

internal suspend fun findLocationContinuation(model: FindLocationViewModel) = with(model) {
    // LOADING is published before collecting; collect suspends until the location flow completes.
    mutableResult.value = ApiResult(ApiResult.Status.LOADING)

    locationRepository
        .observeLocation()
        .collect(
            LocationLookupCollector(this)
        )
}

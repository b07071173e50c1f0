/*
 * Sets the sunshine summary to loading, then replaces it with the fetchResponse result of the
 * sunshine request.
 */
package app.repository

import greg.io.models.util.ApiResult

internal suspend inline fun PlantsRepositoryImpl.sunshine() {
    _sunshineSummary.value = ApiResult(ApiResult.Status.LOADING, null, null, null)
    fetchResponse(
        { plantsApi.getSunshine() },
        errorMessage = "Error fetching sunshine info"
    ).let { result ->
        _sunshineSummary.value = result
    }

}

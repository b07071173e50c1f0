package app.repository

import greg.io.models.util.ApiResult

private suspend fun PlantsRepositoryImpl.getMyPlants() {
    // Loading stays visible until the fetch result replaces it.
    plantsState.value = ApiResult.loading()
    plantsState.value = fetchResponse({ plantsApi.getPlants() }, "Error fetching plants")
}

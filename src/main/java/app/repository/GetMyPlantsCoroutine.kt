/*
 * Publishes a loading state for plants, then the fetched plants result.
 */
package app.repository

import greg.io.models.util.ApiResult

internal suspend fun PlantsRepositoryImpl.getMyPlants() {
    _plants.value = ApiResult.loading()
    _plants.value = fetchResponse({ plantsApi.getPlants() }, "Error fetching plants")
}

package app.repository

import greg.io.models.plant.PlantDtoV2
import greg.io.models.plant.Sunshine
import greg.io.models.plant.Weather
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status.ERROR
import greg.io.models.util.ApiResult.Status.LOADING
import greg.io.models.util.ApiResult.Status.SUCCESS
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun PlantsRepositoryImpl.getByIdV2(
    forceRefresh: Boolean,
    plantId: Int
): Flow<ApiResult<PlantDtoV2>> = flow {
    // LOADING is sent once before the first plants value, and again before each network fetch.
    emit(ApiResult(LOADING))
    var skipCache = forceRefresh
    // Observe plants
    _plantCards.collect { plants ->
        val cachedPlant = plants.firstOrNull { it.id == plantId && it.hasSpeciesInfoSection }
        // Only a cached plant that already has its species info section counts, and forceRefresh
        // skips the cache even then, for the first fetch only.
        if (cachedPlant != null && !skipCache) {
            emit(ApiResult(SUCCESS, data = cachedPlant))
            return@collect
        }
        emit(ApiResult(LOADING))
        skipCache = false
        // Fetch latest plant + side data
        val fetched = fetchResponse(
            { plantsApi.getPlantV2(plantId) },
            "Error fetching plant"
        )
        val weatherData: Weather? = fetched.data?.weather
        val sunshineData: Sunshine? = fetched.data?.sunshine
        // firstOrNull gives null when plants is present but has no entry with this
        // id; a null plants list gives null as well.
        val plantData: PlantDtoV2? = fetched.data?.plants?.firstOrNull{ it.id == plantId }
        if (plantData != null && fetched.status == SUCCESS) {
            // Update side data
            weatherData?.let { _weather.value = it }
            sunshineData?.let { _sunshine.value = it }
            // Update plants list
            val updatedList = _plantCards.value.toMutableList().apply {
                val index = indexOfFirst { it.id == plantId }
                // Replace in place to keep list order; append if the plant is new.
                if (index > -1) this[index] = plantData
                else add(plantData)
            }
            _plantCards.value = updatedList
            // Emit success
            emit(ApiResult(
                SUCCESS,
                data = plantData
            ))
        } else {
            emit(ApiResult(
                ERROR,
                error = fetched.error,   // <- propagate real exception
                message = fetched.message ?: "Fetch failed"
            ))
        }
        // This ends only the handling of this plants value; collection goes on with the next one.
        return@collect
    }
}

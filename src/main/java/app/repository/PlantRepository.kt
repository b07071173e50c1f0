package app.repository

import app.model.StagedUserSettings
import greg.io.models.plant.PlantDtoV2
import greg.io.models.plant.Weather
import greg.io.models.util.ApiResult
import greg.io.networking.webservices.UserRequestBody.PaywallProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Flow members report loading, success and errors through ApiResult; suspend members return a
 * single ApiResult.
 */
interface PlantRepository {
    fun observePlants(StagedUserSettings: StagedUserSettings): Flow<ApiResult<PlantsDto>>
    fun observePlant(u: StagedUserSettings): Flow<ApiResult<Any>>
    fun observeBatches(latestProcessState: String): Flow<ApiResult<PlantSideActionsDto>>
    fun observeBatchesFor(s: String): Flow<ApiResult<BatchRequestBatch>>
    suspend fun fetchPlantById(plantId: String): ApiResult<PlantDtoV2>
    /**
     * timeoutSecs is in seconds and, as a Double, may be fractional.
     */
    fun observeLocationWeather(latitude: Double, longitude: Double, timeoutSecs: Double): Flow<ApiResult<Weather>>
    suspend fun loadSubscriptions(): ApiResult<SubscriptionStatusDto>
    fun getPlantsFlow(): StateFlow<List<PlantDtoV2>>
    suspend fun deletePlant(plantId: String): ApiResult<DeleteResponse>
    suspend fun loadUserProfile(): ApiResult<UserDto>
    fun observeUserById(user: String): Flow<ApiResult<UserDto>>
    suspend fun loadRemoteConfig(): ApiResult<UserDto>
    /**
     * Holds a current value that new collectors receive at once.
     */
    val plantsStateFlow: StateFlow<PlantsState>
    val userFlow: StateFlow<UserDto>
    val loadingFlow: StateFlow<ApiResult<Loading>>
    suspend fun sendPaywallProperties(s: String, s1: String?, paywallProperties: PaywallProperties): ApiResult<PaywallPropertiesResponse>
    /**
     * A SharedFlow has no guaranteed current value, so a collector may miss states sent before it
     * subscribed.
     */
    val purchaseFlow: SharedFlow<PurchaseUiState>
}

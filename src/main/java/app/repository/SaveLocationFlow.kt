/*
 * Sends a latitude, longitude and accuracy to the user source as a saved region. The request is
 * wrapped in a cold flow that emits LOADING and then the outcome from fetchResponse.
 */
package app.repository

import greg.io.models.util.ApiResult
import greg.io.networking.webservices.UserRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SaveLocationFlow(
    private val repository: AccountRepositoryImpl,
    private val latitude: Double,
    private val longitude: Double,
    private val accuracy: Double
) : () -> Flow<ApiResult<Any?>> {

    override fun invoke(): Flow<ApiResult<Any?>> = flow {
        emit(ApiResult(ApiResult.Status.LOADING, null, null, null))

        // Each collection sends the request again, and the result is emitted as fetchResponse
        // returns it.
        val result = fetchResponse(
            repository,
            {
                repository.userSource.saveRegion(
                    UserRequestBody.SaveRegion(
                        latitude = latitude,
                        longitude = longitude,
                        accuracy = accuracy
                    )
                )
            },
            "Error posting city"
        )
        emit(result)
    }
}

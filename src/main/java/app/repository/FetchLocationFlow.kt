package app.repository

import android.annotation.SuppressLint
import greg.io.models.util.ApiResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FetchLocationFlow(
    private val repository: LocationRepositoryImpl
) {

    @SuppressLint("MissingPermission")
    suspend fun run(
        producer: ProducerScope<ApiResult<LocationUiModel>>
    ) {
        // The location arrives later in the completion listener, so LOADING is sent first and the
        // call returns straight to awaitClose.
        producer.trySend(ApiResult(ApiResult.Status.LOADING, null, null, null))

        try {
            repository.client.lastLocation.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val location = task.result
                    producer.trySend(
                        ApiResult(
                            ApiResult.Status.SUCCESS,
                            LocationUiModel(location.latitude, location.longitude, location.accuracy),
                            null,
                            null
                        )
                    )
                } else {
                    // The message may be null when the task failed without an exception.
                    producer.trySend(ApiResult(ApiResult.Status.ERROR, null, null, task.exception?.message))
                }
            }
        } catch (e: SecurityException) {
            producer.trySend(ApiResult(ApiResult.Status.ERROR, null, null, "No permissions"))
            AppLogger.w(e, "Requested location without permissions")
        }

        // Keep the channel open until the collector cancels.
        producer.awaitClose()
    }

}

package app.repository

import android.annotation.SuppressLint
import greg.io.models.util.ApiResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

class FetchLocationFlow(
    private val repository: CacheFlowSource
) {

    @SuppressLint("MissingPermission")
    suspend fun run(
        producer: ProducerScope<ApiResult<LocationUiModel>>
    ) {
        // The location arrives later in the completion listener, so LOADING is sent first and the
        // call returns straight to awaitClose.
        producer.trySend(ApiResult(ApiResult.Status.LOADING, null, null, null))

        try {
            repository.fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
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
                    // The message may be null when the task failed without an exception or found no location.
                    producer.trySend(ApiResult(ApiResult.Status.ERROR, null, null, task.exception?.message))
                }
            }
        } catch (e: SecurityException) {
            producer.trySend(ApiResult(ApiResult.Status.ERROR, null, null, "No permissions"))
            Timber.w(e, "Requested location without permissions")
        }

        // Keep the channel open until the collector cancels.
        producer.awaitClose()
    }

}

/** A device location: latitude and longitude in degrees, accuracy in metres. */
data class LocationUiModel(val lat: Double, val lng: Double, val accuracy: Float)

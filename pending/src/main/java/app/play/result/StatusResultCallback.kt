/*
 * Completes a task completion source from a pending-result status callback. When status.j()
 * returns true, onResult reads the value held by the BasePendingResult given to the constructor
 * without blocking, passes it to resultHandler and completes the source with null. Otherwise it
 * fails the source with the exception that AwsInitCallback.toException builds from the status.
 */
package app.play.result

import api.PendingCall
import app.codec.AwsInitCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.e0_2
import tasks.CompletionSource

class StatusResultCallback(
    result: BasePendingResult<*>,
    completionSource: CompletionSource<Any?>,
    resultHandler: e0_2
) : PendingCall.StatusCallback {
    val result: PendingCall = result
    val completionSource: CompletionSource<Any?> = completionSource
    val resultHandler: ResultHandler = resultHandler

    override fun onResult(status: Status) {
        if (status.j()) {
            val unit = TimeUnit.MILLISECONDS
            val pendingResult = result as BasePendingResult<*>
            Checks.checkState(!pendingResult.g, "Result has already been consumed.")
            try {
                // A zero timeout makes this await return at once instead of blocking; when it
                // returns false, c is called with Status.i before the readiness check below runs.
                if (!pendingResult.b.await(0L, unit)) {
                    pendingResult.c(Status.i)
                }
            } catch (e: InterruptedException) {
                pendingResult.c(Status.g)
            }
            Checks.checkState(pendingResult.d(), "Result is not ready.")
            val resultValue = pendingResult.f()
            resultHandler.handle(resultValue)
            // The source is completed only after the handler returns, so a handler that throws
            // leaves the source without a result.
            this.completionSource.setResult(null)
            return
        }
        this.completionSource.setException(AwsInitCallback.toException(status))
    }
}

/*
 * Base for continuations whose context must be EmptyCoroutineContext; this is checked at
 * construction and fixed in the getter.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal abstract class RestrictedContinuationImpl : BaseContinuationImpl {
    constructor(completion: Continuation<Any?>?) : super(completion) {
        // Throws IllegalArgumentException when a completion with any other context is passed.
        require(completion == null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    public final override val context: CoroutineContext
        get() = EmptyCoroutineContext
}

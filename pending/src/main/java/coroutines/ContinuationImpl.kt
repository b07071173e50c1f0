/*
 * Base for continuations that carry a coroutine context and cache an intercepted form of
 * themselves. The context comes from the completion or is passed in explicitly. intercepted() asks
 * the context's ContinuationInterceptor once and keeps the result. releaseIntercepted() hands that
 * result back to the interceptor and marks the slot with CompletedContinuation.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class ContinuationImpl : BaseContinuationImpl {
    constructor(completion: Continuation<Any?>?) : super(completion) {
        // With a null completion the context stays null, and reading context then throws through
        // the !! below.
        _context = completion?.context
    }

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        _context = context
    }

    /**
     * Java serialization skips this cache.
     */
    @Transient
    private var intercepted: Continuation<Any?>? = null

    private val _context: CoroutineContext?

    public override val context: CoroutineContext
        get() = _context!!

    /**
     * If no interceptor is present, this continuation itself is cached; later calls return the
     * cached value without asking the interceptor again.
     */
    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    public override fun releaseIntercepted() {
        val intercepted = intercepted
        // A wrapper other than this can only have come from the interceptor, so the interceptor is
        // expected to still be in the context here.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // Because the slot is now non-null, a later intercepted() returns CompletedContinuation
        // instead of intercepting again.
        this.intercepted = CompletedContinuation
    }
}

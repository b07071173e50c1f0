/*
 * Restricted-context suspend lambda with a fixed arity of 2, printed as a lambda or as a
 * continuation.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class RestrictedSuspendLambda : RestrictedContinuationImpl, FunctionBase<Any?> {
    @JvmField
    val arity_: Int

    public constructor(completion: Continuation<Any?>?) : super(completion) {
        // Every instance reports arity 2, with no way to pass a different value.
        arity_ = 2
    }

    public final override val arity: Int
        get() = arity_

    /**
     * The same object prints as a lambda before it has a completion and as a continuation after.
     */
    public final override fun toString(): String = if (completion == null)
        Reflection.renderLambdaToString(this) // this is lambda
    else
        super.toString() // this is continuation
}

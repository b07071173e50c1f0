/*
 * Suspend lambda whose arity is given by the subclass; its context comes from ContinuationImpl.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class SuspendLambda(
    public override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {

    /**
     * Builds the instance with no completion, so toString renders it as a lambda.
     */
    public constructor(arity: Int) : this(arity, null)

    public override fun toString(): String = if (completion == null)
        Reflection.renderLambdaToString(this) // this is lambda
    else
        super.toString() // this is continuation
}

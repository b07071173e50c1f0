/*
 * Extends the callable contract with function-only modifier flags and lets every function be used
 * as a plain Function value.
 */
package reflect

public interface KFunction <out R : Any?> : KCallable<R>, Function<R> {
    public abstract val isExternal: Boolean

    public abstract val isInfix: Boolean

    public abstract val isInline: Boolean

    public abstract val isOperator: Boolean

    public abstract override val isSuspend: Boolean
}

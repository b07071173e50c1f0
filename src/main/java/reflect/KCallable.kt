/*
 * Describes something that can be invoked and whose result is typed R: its name, parameters,
 * return type, type parameters and modifiers, plus two ways to invoke it.
 */
package reflect

import kotlin.reflect.KAnnotatedElement

public interface KCallable<out R : Any?> : KAnnotatedElement {
    public abstract val name: String

    public abstract val parameters: List<KParameter>

    public abstract val returnType: KType

    public abstract val typeParameters: List<KTypeParameter>

    public abstract val visibility: KVisibility?

    public abstract val isFinal: Boolean

    public abstract val isOpen: Boolean

    public abstract val isAbstract: Boolean

    public abstract val isSuspend: Boolean

    /**
     * Arguments are passed by position here, while callBy keys them by KParameter.
     */
    public abstract fun call(vararg args: Any?): R

    public abstract fun callBy(args: Map<KParameter, Any?>): R
}

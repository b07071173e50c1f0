/*
 * Describes one callable parameter by its position, nullable name, type and kind, which tells
 * instance and extension receivers apart from ordinary value arguments.
 */
package reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.jvm.internal.impl.types.KotlinType

public interface KParameter : KAnnotatedElement {
    public abstract val index: Int

    public abstract val name: String?

    public abstract val type: KotlinType

    public abstract val kind: Kind

    public abstract val isOptional: Boolean

    public enum class Kind {
        INSTANCE,
        EXTENSION_RECEIVER,
        VALUE;
    }
}

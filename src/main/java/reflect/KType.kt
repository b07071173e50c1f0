package reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClassifier

/**
 * Represents a type.
 *
 * @see KClassifier
 */
public interface KType : KAnnotatedElement {
    /**
     * Returns `true` if this type is marked nullable.
     */
    public abstract val isMarkedNullable: Boolean

    /**
     * The classifier of this type.
     */
    public abstract val classifier: KClassifier?
}

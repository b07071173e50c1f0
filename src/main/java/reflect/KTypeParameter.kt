/*
 * Describes a type parameter as a classifier that carries its upper-bound types.
 */
package reflect

import kotlin.reflect.KClassifier

public interface KTypeParameter : KClassifier {
    public abstract val upperBounds: List<KType>
}

package reflect

/**
 * Represents a mutable property with one receiver.
 */
public interface KMutableProperty1<T : Any?, V> : KProperty1<T, V>, KMutableProperty<V> {

    /**
     * The setter of this property.
     */
    public abstract override val setter: Setter<T, V>

    /**
     * Sets the value of this property for the given [receiver].
     */
    public operator fun set(
        receiver: T,
        value: V,
    )

    /**
     * Represents a property setter.
     */
    public interface Setter<T : Any?, V> : KMutableProperty.Setter<V>, Function2<T, V, Unit>
}

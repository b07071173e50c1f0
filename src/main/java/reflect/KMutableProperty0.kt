package reflect

/**
 * Represents a mutable property without a receiver.
 */
public interface KMutableProperty0<V> : KProperty0<V>, KMutableProperty<V> {

    /**
     * The setter of this property.
     */
    public abstract override val setter: Setter<V>

    /**
     * Represents a property setter.
     */
    public interface Setter<V> : KMutableProperty.Setter<V>, Function1<V, Unit>
}

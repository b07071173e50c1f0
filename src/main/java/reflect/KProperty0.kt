package reflect

/**
 * Represents a property without a receiver.
 */
public interface KProperty0<out V : Any?> : KProperty<V>, Function0<V> {

    /**
     * The getter of this property.
     */
    public abstract override val getter: Getter<V>

    /**
     * Returns the value of this property.
     */
    public abstract fun get(): V

    /**
     * Returns the delegate object of a delegated property, or null when the property is not
     * delegated.
     */
    public abstract fun getDelegate(): Any?

    /**
     * Represents a property getter.
     */
    public interface Getter<out V : Any?> : KProperty.Getter<V>, Function0<V>
}

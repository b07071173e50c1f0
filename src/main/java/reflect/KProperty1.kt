package reflect

/**
 * Represents a property with one receiver.
 */
public interface KProperty1<T : Any?, out V : Any?> : KProperty<V>, Function1<T, V> {

    /**
     * The getter of this property.
     */
    public abstract override val getter: Getter<T, V>

    /**
     * Returns the value of this property for the given [receiver].
     */
    public operator fun get(receiver: T): V

    /**
     * Represents a property getter.
     */
    public interface Getter<T : Any?, out V : Any?> : KProperty.Getter<V>, Function1<T, V>
}

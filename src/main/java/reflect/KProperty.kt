package reflect

/**
 * Represents a property.
 */
public interface KProperty<out V : Any?> : KCallable<V> {

    /**
     * Returns `true` if this property is a const property.
     */
    public abstract val isConst: Boolean

    /**
     * Returns `true` if this property is a lateinit property.
     */
    public abstract val isLateinit: Boolean

    /**
     * Represents a property accessor.
     */
    public interface Accessor<out V> {
        /**
         * Returns the property to which this accessor belongs.
         */
        public abstract val property: KProperty<V>
    }

    /**
     * Represents a property getter.
     */
    public interface Getter<out V : Any?> : Accessor<V>, KFunction<V>

    /**
     * The getter of this property.
     */
    public abstract val getter: Getter<V>
}

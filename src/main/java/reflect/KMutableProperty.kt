package reflect

/**
 * Represents a mutable property.
 */
public interface KMutableProperty <V> : KProperty<V> {
    /**
     * Represents a property setter.
     */
    public interface Setter<V> : KProperty.Accessor<V>, KFunction<Unit>

    /**
     * The setter of this property.
     */
  public abstract val setter: Setter<V>
}

package reflect

/**
 * Possible variances of type parameters and type arguments for them.
 */
public enum class KVariance {
    /**
     * INVARIANT means no modifier. IN and OUT match the in and out keywords.
     */
    INVARIANT,
    IN,
    OUT;
}

package rotation

/**
 * Used to specify which component
 * of a vector to use in different
 * operations.
 */
enum class Axis {
    /**
     * EulerOrder refers to only X, Y and Z of these.
     */
    X,
    Y,
    Z,
    W,
    R,
    G,
    B,
    A,
    S,
    T,
    P,
    Q,
}

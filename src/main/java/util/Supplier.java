/*
 * Generic interface whose single get() method returns a value of type T.
 */
package util;

public interface Supplier<T> {
    public T get();
}

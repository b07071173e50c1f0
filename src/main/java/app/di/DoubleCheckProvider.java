package app.di;

import javax.inject.Provider;

/**
 * Provider wrapper that caches the first value returned by the wrapped provider.
 *
 * @param <T> the type of the provided value
 */
public final class DoubleCheckProvider<T> implements Provider<T> {

    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public DoubleCheckProvider(Provider<T> provider) {
        this.provider = provider;
    }

    /**
     * Wraps the given provider unless it is already a {@link DoubleCheckProvider}.
     *
     * @param <P> the type of the wrapped provider
     * @param <T> the type of the provided value
     * @param provider to wrap
     * @return the caching provider
     */
    public static <P extends Provider<T>, T> Provider<T> of(P provider) {
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        return new DoubleCheckProvider<T>(provider);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        Object local = this.instance;
        if (local == UNINITIALIZED) {
            synchronized (this) {
                local = instance;
                if (local == UNINITIALIZED) {
                    local = provider.get();
                    Object old = instance;
                    if (old != UNINITIALIZED && old != local) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                            + "different results: " + old + " & " + local + ". This is likely due to a "
                            + "circular dependency.");
                    }
                    instance = local;
                    provider = null;
                }
            }
        }
        return (T) (local);
    }
}

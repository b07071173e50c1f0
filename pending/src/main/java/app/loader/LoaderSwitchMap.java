package app.loader;

// Maps each loader source to its switch case index.
public final class LoaderSwitchMap {
    /**
     * Indexed by ordinal. A source not assigned below keeps the default value 0.
     */
    public static final int[] sourceSwitchMap = new int[ComponentLoader.Source.values().length];

    static {
        sourceSwitchMap[ComponentLoader.Source.FROM_DEPENDENCIES.ordinal()] = 1;
        sourceSwitchMap[ComponentLoader.Source.FROM_CLASS_LOADER.ordinal()] = 2;
        sourceSwitchMap[ComponentLoader.Source.FALLBACK.ordinal()] = 3;
    }
}

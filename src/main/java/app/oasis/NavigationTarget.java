package app.oasis;

/**
 * A destination the app can move to with one no-argument call.
 */
public interface NavigationTarget {
    /**
     * Navigate to the destination.
     */
    void navigate();
}

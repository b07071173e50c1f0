/*
 * Declares one no-argument callback, navigateUp, for implementers to supply.
 */
package app.oasis;

public interface NavigationBackTarget {
    void navigateUp();
}

/*
 * Callback interface whose single method asks the implementer to refresh.
 */
package app.community.compose;

public interface RefreshCallback {
    void onRefresh();
}

package app.plantcard;

public interface RefreshListener {
    /**
     * Passes no arguments and gives no hint of what to refresh.
     */
    void onRefresh();
}

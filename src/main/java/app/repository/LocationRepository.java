package app.repository;

public interface LocationRepository {
    /**
     * Java callers get the implementing object's flow through this single method: LOADING, then the
     * device's last known location (CacheFlowSource).
     */
    kotlinx.coroutines.flow.Flow<?> asFlow();
}

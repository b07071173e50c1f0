package app.repository;

/**
 * The device's location (CacheFlowSource): its FlowProvider flow gives LOADING, then the device's last
 * known location.
 */
public interface LocationRepository extends FlowProvider {
}

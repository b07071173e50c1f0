/*
 * Declares one method that exposes an implementation's values as a raw coroutines Flow.
 */
package app.repository;

public interface FlowProvider {
    kotlinx.coroutines.flow.Flow asFlow();
}

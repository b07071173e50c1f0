/*
 * Turns a StateFlow of lists into a Boolean flow that is true whenever the current list is empty.
 * It works by wrapping each downstream collector in one that maps every upstream value.
 */
package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class TrialEligibilityFlow(private val upstream: StateFlow<List<*>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TrialEligibilityCollector(collector))
    }

    private class TrialEligibilityCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast holds because the upstream type is StateFlow<List<*>>.
            val plants = value as List<*>
            // One Boolean is emitted for each value the StateFlow delivers, and the first is the
            // current list's state.
            collector.emit(plants.isEmpty())
        }
    }
}

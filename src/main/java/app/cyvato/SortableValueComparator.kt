/*
 * Orders Pair objects by the sortIndex of each pair's SortableValue second element; any other
 * argument throws ClassCastException.
 */
package app.cyvato

import greg.io.models.plant.SortableValue
import java.util.Comparator

class SortableValueComparator<T : Any> : Comparator<Any> {
    override fun compare(p1: Any, p2: Any): Int {
        return compareValues(
            ((p1 as Pair<*, *>).second as SortableValue).sortIndex,
            ((p2 as Pair<*, *>).second as SortableValue).sortIndex
        )
    }
}

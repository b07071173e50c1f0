/*
 * Sorts GuidesItem values by ascending sortIndex using compareValues, which places a null before
 * any value.
 */
package app.plantcard

import greg.io.models.plant.GuidesItem
import java.util.Comparator

class GuidesItemComparator: Comparator<GuidesItem> {
    override fun compare(o1: GuidesItem, o2: GuidesItem): Int {
        return compareValues(o1.sortIndex, o2.sortIndex)
    }
}

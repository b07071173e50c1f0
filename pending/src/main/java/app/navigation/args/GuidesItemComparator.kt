/*
 * Orders guides items by their sort index, leaving the comparison itself to
 * BaseRepository.compareValues.
 */
package app.navigation.args

import app.common.BaseRepository
import greg.io.models.plant.GuidesItem

class GuidesItemComparator : Comparator<GuidesItem> {
    override fun compare(o1: GuidesItem, o2: GuidesItem): Int {
        return BaseRepository.compareValues(o1.sortIndex, o2.sortIndex)
    }
}

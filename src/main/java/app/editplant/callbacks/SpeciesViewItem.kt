/*
 * Sealed list-row model ordered by id; Species rows hold display data and fix itemType to SPECIES.
 */
package app.editplant.callbacks

import greg.io.care_app_android.ui.editplant.SpeciesViewItemType

sealed class SpeciesViewItem(
    open val id: String,
    open val itemType: SpeciesViewItemType,
) : Comparable<SpeciesViewItem> {
    /**
     * String comparison, so id "10" sorts before "9".
     */
    override fun compareTo(other: SpeciesViewItem): Int = id.compareTo(other.id)
    data class Species(
        override val id: String,
        val name: String,
        val photoUrl: String?,
        val infoUrl: String?,
        val genus: String?,
    ) : SpeciesViewItem(id, SpeciesViewItemType.SPECIES)
}

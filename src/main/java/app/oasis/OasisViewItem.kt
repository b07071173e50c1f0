/*
 * Sealed set of oasis grid items, each carrying an id and an OasisViewItemType. Items compare by
 * id as strings, so "10" sorts before "9". PlantViewItem passes its id as itemId as well.
 */
package app.oasis

import greg.io.care_app_android.ui.oasis.OasisViewItemType

sealed class OasisViewItem(
    val itemId: String,
    val itemType: OasisViewItemType,
) : Comparable<OasisViewItem> {
    final override fun compareTo(other: OasisViewItem): Int {
        return id.compareTo(other.id)
    }

    open val id: String
        get() = itemId

    data class PlantViewItem(
        override val id: String,
        val name: String,
        val photoUrl: String?,
        val shareUrl: String?,
    ) : OasisViewItem(id, OasisViewItemType.PLANT)

    data class NoPlantsViewItem(
        val title: String? = null,
    ) : OasisViewItem(
        itemId = "",
        itemType = OasisViewItemType.NO_PLANTS,
    )
}

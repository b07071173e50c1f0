/*
 * Models the entries of a picker list as a sealed family of items, each carrying an id and a
 * DialogPickerItemType fixed by its subclass.
 */
package app.community.compose

import greg.io.care_app_android.ui.community.DialogPickerItemType

sealed class ViewItem2(
    val itemId: String,
    val itemType: DialogPickerItemType
): Comparable<ViewItem2> {
    data class MemberViewItem(
        override val id: String,
        val avatarUrl: String?,
        val shareUrl: String?,
        val firstName: String?,
        val userName: String,
        val isFriend: Boolean?,
        val isCurrentUser: Boolean
    ) : ViewItem2(id, DialogPickerItemType.MEMBER)

    data class NoPlantsViewItem(
        val title: String? = null
    ): ViewItem2("", DialogPickerItemType.NO_PLANTS)

    data class PlantViewItem(
        override val id: String,
        val name: String,
        val photoUrl: String?,
        val shareUrl: String?,
        val speciesType: String?
    ): ViewItem2(id, DialogPickerItemType.PLANT_PICKER)

    open val id: String
        get() = itemId

    /**
     * Orders items by id alone using String ordering, so two items of different types with the
     * same id compare as equal.
     */
    override fun compareTo(other: ViewItem2): Int {
        return id.compareTo(other.id)
    }
}

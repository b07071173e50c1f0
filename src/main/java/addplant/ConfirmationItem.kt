/*
 * Defines the sealed row model for the confirmation list: the key identifies a row for diffing and
 * ordering, and the type selects its layout.
 */
package addplant

import greg.io.care_app_android.ui.scans.AddPlantConfirmationItemType

sealed class ConfirmationItem(
    val key: String,
    val type: AddPlantConfirmationItemType
) : Comparable<ConfirmationItem> {
    override fun compareTo(other: ConfirmationItem): Int {
        return key.compareTo(other.key)
    }

    /**
     * Key and type both come from ADD_PLANT, so every AddPlant instance has the same key.
     */
    data class AddPlant(
        val name: String,
        val url: String?,
        val scanId: String
    ) : ConfirmationItem(
        AddPlantConfirmationItemType.ADD_PLANT.name,
        AddPlantConfirmationItemType.ADD_PLANT
    )
}

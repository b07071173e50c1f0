/*
 * Models the rows of a fertilizer reminders list as a sealed hierarchy; each subclass fixes its
 * row type in the constructor, so the type follows from the subclass alone, and all rows sort by
 * id.
 */
package zalrotix

import greg.io.care_app_android.ui.care.SmartFertilizerRemindersViewItemType
import greg.io.care_app_android.ui.plantcard.TimelineDetails
import greg.io.models.plant.PlantDtoV2

sealed class CareListItem(
    open val id: String,
    val type: SmartFertilizerRemindersViewItemType,
) : Comparable<CareListItem> {
    /**
     * Only id is compared, in string order, so "10" sorts before "9", and two rows with equal ids
     * compare as 0 even when data-class equality says they differ.
     */
    final override fun compareTo(other: CareListItem): Int {
        return this.id.compareTo(other.id)
    }

    data class ManageRemindersItem(
        override val id: String,
        val text: Int,
        val isEnabled: Boolean,
        val isPaywalled: Boolean,
    ) : CareListItem(id, SmartFertilizerRemindersViewItemType.MANAGE_REMINDERS)

    data class RecommendedRemindersItem(
        override val id: String,
        val label: Int,
        val text: Int,
    ) : CareListItem(id, SmartFertilizerRemindersViewItemType.RECOMMENDED_REMINDERS_VERBIAGE)

    data class PlantItem(
        override val id: String,
        val plant: PlantDtoV2?,
        val position: TimelineDetails,
        val isPaywalled: Boolean,
    ) : CareListItem(id, SmartFertilizerRemindersViewItemType.PLANT)
}

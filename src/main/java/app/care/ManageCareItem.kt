/*
 * Models the rows of the care-management list as a sealed hierarchy. Each subtype fixes its own
 * ManageCareViewItemType, and every item sorts by its id alone.
 */
package app.care

import greg.io.care_app_android.ui.managecare.ManageCareViewItemType
import greg.io.models.plant.Sunshine
import greg.io.models.user.City

/**
 * id is open so each data class can override it and pass the same value up to this constructor.
 */
sealed class ManageCareItem(
    open val id: String,
    val type: ManageCareViewItemType
) : Comparable<ManageCareItem> {

    /**
     * Ids are compared as plain strings, so "10" sorts before "9", and items of different subtypes
     * mix together by id.
     */
    override fun compareTo(other: ManageCareItem): Int {
        return id.compareTo(other.id)
    }

    data class Location(
        override val id: String,
        val enabled: Boolean,
        val sunshine: Sunshine?,
        val city: City?,
        val isPaywalled: Boolean
    ) : ManageCareItem(id, ManageCareViewItemType.SUNSHINE)

    data class GoalType(
        override val id: String,
        val goalType: String?
    ) : ManageCareItem(id, ManageCareViewItemType.GOAL_TYPE)

    data class WaterReminders(
        override val id: String,
        val enabled: Boolean,
        val isPaywalled: Boolean
    ) : ManageCareItem(id, ManageCareViewItemType.WATER)

    data class FertilizerReminders(
        override val id: String,
        val enabled: Boolean,
        val isPaywalled: Boolean
    ) : ManageCareItem(id, ManageCareViewItemType.FERTILIZER)
}

/*
 * Models the rows of a care list as one sealed hierarchy, where each row kind passes an id and a
 * TaskViewItemType up to the base class so the list can tell rows apart and sort them by id. Plant
 * rows derive their view type from their action and task strings, while day, section and banner
 * rows carry a fixed type.
 */
package zalrotix

import greg.io.care_app_android.ui.care.TaskViewItemType

sealed class CareViewItem(
    open val id: String?,
    val viewType: TaskViewItemType?
) : Comparable<CareViewItem> {

    /**
     * Only isSwiped is a var, so it can change after the row is built, and because it sits in the
     * constructor it still counts in equals and hashCode.
     */
    data class PlantViewItem(
        override val id: String,
        val name: String,
        val photoUrl: String?,
        val lastWateredAt: String?,
        val species: String?,
        val wateringAmount: String?,
        val plantId: Int?,
        val fertilizerTypeId: String?,
        val taskType: String,
        val primaryAction: String,
        val secondaryAction: String?,
        var isSwiped: Boolean = false
    ) : CareViewItem(
        id,
        when {
            /**
             * The checks run in order, so a fertilize action wins over any taskType: primaryAction
             * "fertilize" with taskType "setup" gives FERTILIZE_TASK, and a row matching none of
             * them becomes WATER_TASK.
             */
            primaryAction == "fertilize" -> TaskViewItemType.FERTILIZE_TASK
            taskType == "setup" -> TaskViewItemType.SETUP_TASK
            taskType == "complete" -> TaskViewItemType.COMPLETE_TASK
            else -> TaskViewItemType.WATER_TASK
        }
    )

    /**
     * The title doubles as the id, so two day rows with the same title compare as equal.
     */
    data class DaysViewItem(
        val title: String
    ) : CareViewItem(title, TaskViewItemType.DAYS)

    class CountViewItem protected constructor() : CareViewItem(null, null) {
        override val id: String?
            get() = null

        // Equality checks only the type, so any two CountViewItem instances are equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CountViewItem
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "CountViewItem(id=null, count=null)"
    }

    data class SectionViewItem(
        override val id: String,
        val title: String,
        val taskType: String,
        val sectionSize: Int
    ) : CareViewItem(id, TaskViewItemType.SECTION)

    /**
     * All three banners pass the same fixed id, so compareTo returns 0 between any two of them.
     */
    data class NoPlantsHaveBeenAdded(val title: String? = null) : CareViewItem("", TaskViewItemType.NO_PLANTS_HAVE_BEEN_ADDED)
    data class OnlyPlantsToWaterToday(val title: String? = null) : CareViewItem("", TaskViewItemType.ONLY_PLANTS_TO_WATER_TODAY)
    data class NoPlantsToWaterToday(val title: String? = null) : CareViewItem("", TaskViewItemType.NO_PLANTS_TO_WATER_TODAY)

    /**
     * Compares ids as plain strings, so "a1" sorts before "b0"; both ids must be non-null.
     */
    override fun compareTo(other: CareViewItem): Int {
        return this.id!!.compareTo(other.id!!)
    }
}

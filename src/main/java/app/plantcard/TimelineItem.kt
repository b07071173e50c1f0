/*
 * Rows of a plant timeline as a sealed hierarchy. Each subclass passes a fixed
 * TimelineViewItemType to the superclass, so an adapter can branch on viewType. Event rows pair
 * EntryDetails with TimelineDetails position data. Header, journey, spacer and pagination rows
 * carry only an id, and the header also has a title.
 */
package app.plantcard

import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantcard.TimelineDetails
import greg.io.care_app_android.ui.plantcard.TimelineViewItemType
import greg.io.models.plant.EntryDetails

sealed class TimelineItem(
    open val id: String,
    val viewType: TimelineViewItemType,
) : Comparable<TimelineItem> {

    /**
     * Compares by id text alone, so rows of different types with equal ids compare as 0.
     */
    override fun compareTo(other: TimelineItem): Int {
        return id.compareTo(other.id)
    }

    data class DateHeader(
        override val id: String,
        val title: String?,
    ) : TimelineItem(
        id,
        TimelineViewItemType.DATE_HEADER_CARD
    )

    data class PlantJourney(
        override val id: String,
    ) : TimelineItem(
        id,
        TimelineViewItemType.PLANT_JOURNEY
    )

    data class DateSpacerItem(
        override val id: String,
    ) : TimelineItem(
        id,
        TimelineViewItemType.DATE_SPACER_ITEM
    )

    /**
     * With the default id, two pagination rows are equal data objects and compare as 0.
     */
    data class PaginationItem(
        override val id: String = "PAGINATION_ITEM",
    ) : TimelineItem(
        id,
        TimelineViewItemType.PAGINATION_ITEM,
    )

    /**
     * The only event row whose EntryDetails is required.
     */
    data class NoteEvent(
        override val id: String,
        val timelineEvents: EntryDetails,
        val position: TimelineDetails,
    ) : TimelineItem(
        id,
        TimelineViewItemType.NOTE_EVENT,
    )

    data class QuestionPostEvent(
        override val id: String,
        val icon: Int,
        val timelineEvents: EntryDetails?,
        val position: TimelineDetails,
    ) : TimelineItem(
        id,
        TimelineViewItemType.QUESTION_POST_EVENT,
    )

    /**
     * Reports WATER_SNOOZE_EVENT as its view type, not a type named after the class.
     */
    data class ActionEvent(
        override val id: String,
        val icon: Int,
        val timelineEvents: EntryDetails?,
        val position: TimelineDetails,
    ) : TimelineItem(
        id,
        TimelineViewItemType.WATER_SNOOZE_EVENT,
    )

    /**
     * The icon defaults to the ic_new_plant drawable, unlike the other icon-bearing rows, which
     * require it.
     */
    data class NewPlantEvent(
        override val id: String,
        val icon: Int = R.drawable.ic_new_plant,
        val plantName: String,
        val timelineEvents: EntryDetails?,
        val position: TimelineDetails,
    ) : TimelineItem(
        id,
        TimelineViewItemType.NEW_PLANT_EVENT,
    )

    data class TrackedProgressEvent(
        override val id: String,
        val icon: Int,
        val timelineEvents: EntryDetails?,
        val position: TimelineDetails,
    ) : TimelineItem(
        id,
        TimelineViewItemType.TRACKED_PROGRESS_EVENT,
    )

}

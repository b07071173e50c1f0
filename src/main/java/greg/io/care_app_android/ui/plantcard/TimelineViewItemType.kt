/*
 * Pairs each kind of timeline row with the layout resource that renders it. The view model also
 * uses these names as id prefixes for headers and spacers. TRACKED_PROGRESS_EVENT and
 * NEW_PLANT_EVENT share the same layout.
 */
package greg.io.care_app_android.ui.plantcard

import greg.io.care_app_android.R

enum class TimelineViewItemType(val layoutId: Int) {
    PAGINATION_ITEM(R.layout.pagination_view_item),
    DATE_HEADER_CARD(R.layout.timeline_month_header),
    TRACKED_PROGRESS_EVENT(R.layout.timeline_tracked_progress_item),
    WATER_SNOOZE_EVENT(R.layout.timeline_water_event_item),
    QUESTION_POST_EVENT(R.layout.timeline_question_event_item),
    NOTE_EVENT(R.layout.timeline_note_event_item),
    NEW_PLANT_EVENT(R.layout.timeline_tracked_progress_item),
    PLANT_JOURNEY(R.layout.timeline_plant_journey),
    DATE_SPACER_ITEM(R.layout.timeline_date_spacer)
}

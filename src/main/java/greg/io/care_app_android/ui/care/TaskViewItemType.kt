/*
 * Each task list row type carries the layout resource that renders it. Several types share a
 * layout: water and fertilize tasks both use task_plant_view_item, and setup and complete tasks
 * both use task_setup_plant_view_item.
 */
package greg.io.care_app_android.ui.care

import greg.io.care_app_android.R

enum class TaskViewItemType(val layoutId: Int) {
    WATER_TASK(R.layout.task_plant_view_item),
    FERTILIZE_TASK(R.layout.task_plant_view_item),
    SETUP_TASK(R.layout.task_setup_plant_view_item),
    COMPLETE_TASK(R.layout.task_setup_plant_view_item),
    DAYS(R.layout.days_view_item),
    COUNT(R.layout.count_view_item),
    SECTION(R.layout.section_view_item),
    NO_PLANTS_HAVE_BEEN_ADDED(R.layout.no_plants_have_been_added_view_item),
    NO_PLANTS_TO_WATER_TODAY(R.layout.no_plants_to_water_today_view_item),
    ONLY_PLANTS_TO_WATER_TODAY(R.layout.only_plants_to_water_today_view_item),
    NO_WATER_REMINDERS_VERBIAGE(R.layout.no_water_reminders_text_view_item),
}

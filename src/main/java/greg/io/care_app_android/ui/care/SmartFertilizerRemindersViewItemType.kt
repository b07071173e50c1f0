/*
 * Lists the kinds of rows in the fertilizer reminders list, each tied to the layout it inflates.
 */
package greg.io.care_app_android.ui.care

import greg.io.care_app_android.R

enum class SmartFertilizerRemindersViewItemType(val layoutId: Int) {
    PLANT(R.layout.fertilizer_reminders_plant_view_item),
    RECOMMENDED_REMINDERS_VERBIAGE(R.layout.fertilizer_recommended_view_item),
    MANAGE_REMINDERS(R.layout.turn_on_fertilizer_reminders_view_item),
}

/*
 * Links each kind of manage-care row to the layout resource inflated for it; SUNSHINE rows use the
 * location layout.
 */
package greg.io.care_app_android.ui.managecare

import greg.io.care_app_android.R

enum class ManageCareViewItemType(val layoutId: Int) {
    WATER(
        R.layout.manage_care_water_view_item
    ),
    FERTILIZER(
        R.layout.manage_care_fertilizer_view_item
    ),
    SUNSHINE(
        R.layout.manage_care_location_view_item
    ),
    GOAL_TYPE(
        R.layout.manage_care_goal_view_item
    );
}

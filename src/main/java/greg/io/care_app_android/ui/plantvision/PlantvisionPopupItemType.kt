/*
 * Each popup row kind, paired with the layout resource that renders it.
 */
package greg.io.care_app_android.ui.plantvision

import greg.io.care_app_android.R

enum class PlantvisionPopupItemType(val layoutId: Int) {
    ALLOW_LOCATION(R.layout.add_region_view_item),
    PLANT_ADDED(R.layout.plant_added_dialog_view_item)
}

/*
 * Lists the row kinds shown in the capture screen's list, each tied to its layout, including saved
 * scans and an expand/collapse toggle.
 */
package greg.io.care_app_android.ui.plantvision

import greg.io.care_app_android.R

enum class PlantVisionCaptureViewItemType(val layoutId: Int) {

    TITLE(R.layout.pv_capture_title_view_item),
    DESCRIPTION(R.layout.pv_capture_description_view_item),
    IDENTIFYING(R.layout.pv_capture_identifying_view_item),
    PLANT(R.layout.pv_capture_plant_view_item),
    SCAN(R.layout.my_scan_view_item),
    EXPAND_COLLAPSE(R.layout.expand_collapse_scans_view_item)
}

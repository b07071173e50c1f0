/*
 * Maps each tip row kind to the layout resource it inflates.
 */
package greg.io.care_app_android.ui.plantcard

import greg.io.care_app_android.R

enum class TipViewItemType(val layoutId: Int) {
    TIP(R.layout.plant_card_tip_view_item)
}

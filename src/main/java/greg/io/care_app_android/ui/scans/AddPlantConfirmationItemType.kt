/*
 * Maps each confirmation list item type to the layout resource it inflates.
 */
package greg.io.care_app_android.ui.scans

import androidx.annotation.LayoutRes
import greg.io.care_app_android.R

enum class AddPlantConfirmationItemType(@LayoutRes val layoutId: Int) {
    ADD_PLANT(R.layout.add_plant_confirmation_view_item)
}

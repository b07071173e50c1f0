/*
 * Pairs each kind of edit-plant list row with the layout resource that draws it.
 */
package greg.io.care_app_android.ui.editplant

import androidx.annotation.LayoutRes
import greg.io.care_app_android.R

enum class EditPlantOptionsViewType(@LayoutRes val layoutId: Int) {
  SECTION_LABEL(R.layout.edit_plant_section_label),
  OPTION_VALUE(R.layout.edit_plant_option_value)
}

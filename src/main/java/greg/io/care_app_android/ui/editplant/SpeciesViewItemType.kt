/*
 * Ties each species list item type to its layout resource; SPECIES is the only entry.
 */
package greg.io.care_app_android.ui.editplant

import greg.io.care_app_android.R

enum class SpeciesViewItemType(val layoutId: Int) {
  SPECIES(R.layout.species_view_item),
}

/*
 * Applies the option a user picks in a single-choice dialog to the plant being edited, with
 * optionKey naming the question and which indexing the chosen row. Each question converts the row
 * into a stored value, such as a boolean, a code string, a float or a looked-up key. That value
 * goes to the view model together with an updater object built from the same value. The dialog is
 * dismissed after every click, whether or not a branch matched.
 */
package app.editplant.callbacks

import android.content.DialogInterface
import app.care.questions.CyvaToQuestion
import app.navigation.NavigationHelper
import greg.io.care_app_android.ui.editplant.EditPlantFragment
import greg.io.care_app_android.ui.editplant.EditPlantViewModel

internal class OptionSelectionListener(
    private val optionKey: String,
    private val fragment: EditPlantFragment,
    private val optionValues: List<String>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Branches are checked in order against question names; a key that matches none changes
        // nothing, but the dialog is still dismissed below.
        when {
            optionKey == CyvaToQuestion.DIRECT_SUNLIGHT.name -> {
                // For yes/no questions the first row means true and any other row means false.
                val value = which == 0
                fragment.viewModel.updatePlant(value, DirectSunlightUpdate(value))
            }

            optionKey == CyvaToQuestion.HOURS_OF_SUNLIGHT.name -> {
                // Rows map to fixed codes by position, so the option list must be shown in this
                // order; an index past 3 stores an empty string.
                val value = when (which) {
                    0 -> "0"
                    1 -> "1_to_3"
                    2 -> "3_to_6"
                    3 -> "6_plus"
                    else -> ""
                }
                fragment.viewModel.updatePlant(value, HoursOfSunlightUpdate(value))
            }

            optionKey == CyvaToQuestion.WINDOW_DISTANCE_METERS.name -> {
                // A label that does not parse as a number stores null rather than throwing; an
                // index outside optionValues throws.
                val value = optionValues[which].toFloatOrNull()
                fragment.viewModel.updatePlant(value, PlantDtoFloatUpdater(value))
            }

            optionKey == CyvaToQuestion.WINDOW_DISTANCE_FEET.name -> {
                // Stored in meters
                val value = optionValues[which].toFloat() * 0.3048f
                fragment.viewModel.updatePlant(value, PlantDtoFloatUpdater(value))
            }

            optionKey == CyvaToQuestion.WINDOW_ORIENTATION.name -> {
                // Eight compass directions map by position; an index past 7 stores an empty
                // string.
                val value = when (which) {
                    0 -> "north"
                    1 -> "south"
                    2 -> "east"
                    3 -> "west"
                    4 -> "northwest"
                    5 -> "northeast"
                    6 -> "southwest"
                    7 -> "southeast"
                    else -> ""
                }
                fragment.viewModel.updatePlant(value, WindowOrientationUpdate(value))
            }

            optionKey == CyvaToQuestion.GROW_LIGHT.name -> {
                val value = which == 0
                fragment.viewModel.updatePlant(value, PlantStatusUpdater(value))
            }

            optionKey == CyvaToQuestion.POT_SIZE_INCHES.name -> {
                // Strips a trailing in and surrounding spaces before parsing, so 12 in gives 12.0;
                // a label with any other suffix throws NumberFormatException.
                val value = optionValues[which].removeSuffix("in").trim().toFloat()
                fragment.viewModel.updatePlant(value, PotSizeInchesUpdate(value))
            }

            optionKey == CyvaToQuestion.POT_SIZE_CM.name -> {
                val value = optionValues[which].removeSuffix("cm").trim().toFloat()
                fragment.viewModel.updatePlant(value, PotSizeCmUpdate(value))
            }

            optionKey == CyvaToQuestion.POT_MATERIAL_TYPE.name -> {
                val viewModel = fragment.viewModel
                // The chosen label is mapped back to its key among the plant's eligible pot
                // materials; with no loaded view state, no list or no matching label, an empty
                // string is stored.
                val chosenPotMaterialTypeKey =
                    (
                        viewModel.viewState.value?.data as EditPlantViewModel.EditPlantViewState?
                    )
                        ?.plantDto
                        ?.eligiblePotMaterialTypes
                        ?.let { NavigationHelper.findKeyByLabel(optionValues[which], it) }
                val value = chosenPotMaterialTypeKey ?: ""
                viewModel.updatePlant(value, PotMaterialTypeUpdate(value))
            }

            optionKey == CyvaToQuestion.POT_DRAINAGE.name -> {
                val value = which == 0
                fragment.viewModel.updatePlant(value, PotDrainageUpdate(value))
            }

            optionKey == CyvaToQuestion.SOIL_TYPE.name -> {
                val viewModel = fragment.viewModel
                // Same label-to-key lookup as for pot material, against eligibleSoilTypes, with an
                // empty string as the fallback.
                val chosenSoilTypeKey =
                    (
                        viewModel.viewState.value?.data as EditPlantViewModel.EditPlantViewState?
                    )
                        ?.plantDto
                        ?.eligibleSoilTypes
                        ?.let { NavigationHelper.findKeyByLabel(optionValues[which], it) }

                val value = chosenSoilTypeKey ?: ""
                viewModel.updatePlant(value, SoilTypeUpdate(value))
            }

            optionKey == CyvaToQuestion.ENVIRONMENT_TYPE.name -> {
                // The label itself is stored, not a key.
                val value = optionValues[which]
                fragment.viewModel.updatePlant(value, EnvironmentTypeUpdate(value))
            }

            optionKey == CyvaToQuestion.NEAR_AIR_CONDITIONING.name -> {
                val value = (which == 0)
                fragment.viewModel.updatePlant(value, CyvaToUpdater(value))
            }

            optionKey == CyvaToQuestion.NEAR_HEATER.name -> {
                val value = (which == 0)
                fragment.viewModel.updatePlant(value, PlantNoteUpdater(value))
            }

            optionKey == CyvaToQuestion.NEAR_HUMIDIFIER.name -> {
                val value = (which == 0)
                fragment.viewModel.updatePlant(value, PlantFlagUpdater(value))
            }
        }
        dialog.dismiss()
    }
}

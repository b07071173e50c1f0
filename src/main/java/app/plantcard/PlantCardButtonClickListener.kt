/*
 * Click handler for two plant card buttons, chosen by actionId: 0 waters the plant or opens a
 * flow, and any other value scrolls the list back to the top.
 */
package app.plantcard

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import app.analytics.AnalyticsEvent
import care.CareAction

import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantcard.PlantCardFragment

import java.util.HashMap

class PlantCardButtonClickListener(
    private val fragment: PlantCardFragment,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> with(fragment) {
                // When isFlagged, watering is posted straight to the view model with the watered_
                // message; otherwise the user is sent to the launch_super_greg destination.
                if (isFlagged) {
                    viewModel.postAction(R.string.watered_, CareAction.WATER)
                } else {
                    // plantId stays null until plantView has a value, and the bundle then carries
                    // a null string.
                    val plantId = viewModel.plantView.value?.id?.toString()
                    val argumentMap = HashMap<String, Any?>()
                    // The entryPoint value marks this button as the source of the navigation.
                    argumentMap["entryPoint"] = "plant_card_water_action"
                    argumentMap["plantId"] = plantId
                    val navController = findNavController()
                    val bundle = Bundle()
                    if (argumentMap.containsKey("entryPoint")) {
                        bundle.putString("entryPoint", argumentMap["entryPoint"] as String?)
                    }
                    if (argumentMap.containsKey("plantId")) {
                        bundle.putString("plantId", argumentMap["plantId"] as String?)
                    }
                    navController.navigate(R.id.launch_super_greg, bundle, null)
                }
            }

            else -> with(fragment) {
                // The tap is tracked before the list scrolls.
                viewModel.trackEvent(AnalyticsEvent.PLANTCARD_SCROLLHEADER_TAPPED)
                // Back to the first item of the list
                binding.list.scrollToPosition(0)
            }
        }
    }
}

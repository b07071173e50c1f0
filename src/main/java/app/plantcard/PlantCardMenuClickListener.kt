/*
 * Click handler for plant card menu actions, chosen by actionId. 0 opens the context menu for the
 * loaded plant. Any other value logs two analytics events and opens the gallery photo screen. Both
 * paths pass the plant id as an Int under the key plant.
 */
package app.plantcard

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import app.analytics.AnalyticsEvent

import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantcard.PlantCardFragment

import java.util.HashMap

class PlantCardMenuClickListener(
    private val fragment: PlantCardFragment,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> with(fragment) {
                viewModel.trackEvent(AnalyticsEvent.PLANTCARD_MENUICON_TAPPED)
                val plant = viewModel.plantView.value
                // Nothing opens until plantView holds a plant, though the tap has already been
                // tracked.
                if (plant != null) {
                    val argumentMap = HashMap<String, Any?>()
                    argumentMap["plant"] = plant.id
                    val navController = findNavController()
                    val bundle = Bundle()
                    if (argumentMap.containsKey("plant")) {
                        bundle.putInt("plant", argumentMap["plant"] as Int)
                    }
                    navController.navigate(R.id.launch_context_menu, bundle, null)
                }
            }
            else -> with(fragment) {
                // Two events are sent for the same tap, one per analytics event name, each with
                // track_progress under a differently named key.
                viewModel.trackEventWithParams(
                    AnalyticsEvent.PLANTCARD_ACTION_PRESSED,
                    mapOf("action_type" to "track_progress"),
                )
                viewModel.trackEventWithParams(
                    AnalyticsEvent.PLANTCARD_GAMEPAD_PRESSED,
                    mapOf("type" to "track_progress"),
                )
                // Takes the id from the fragment's navigation argument rather than plantView, so
                // this path does not wait for the plant to load.
                val plantId = args.plant
                val argumentMap = HashMap<String, Any?>()
                argumentMap["plant"] = plantId
                val navController = findNavController()
                val bundle = Bundle()
                if (argumentMap.containsKey("plant")) {
                    bundle.putInt("plant", argumentMap["plant"] as Int)
                }
                navController.navigate(R.id.take_a_gallery_photo, bundle, null)
            }
        }
    }
}

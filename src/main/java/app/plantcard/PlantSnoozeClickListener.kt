/*
 * Handles plant card clicks by action. 0 navigates up. Any other value either posts a snoozed
 * check-soil care action when the fragment is flagged, or opens the launch_super_greg destination.
 */
package app.plantcard

import android.os.Bundle
import android.view.View
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantcard.PlantCardFragment
import java.util.HashMap
import androidx.navigation.fragment.NavHostFragment
import care.CareAction

class PlantSnoozeClickListener(
  val fragment: PlantCardFragment,
  val action: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (action) {
      0 -> {
        NavHostFragment.findNavController(fragment).navigateUp()
      }

      else -> {
        if (fragment.isFlagged) {
          fragment.viewModel.postAction(R.string.snoozed_, CareAction.CHECK_SOIL)
        } else {
          // The id is null when no plant view is loaded, and then plantId is put as null.
          val id = fragment.viewModel.plantView.value?.id
          val extras = HashMap<String, Any?>()
          extras["entryPoint"] = "plant_card_snooze_action"
          extras["plantId"] = id?.toString()
          val navController = NavHostFragment.findNavController(fragment)
          val bundle = Bundle()
          // Both keys are always set just above, so both bundle writes always run.
          if (extras.containsKey("entryPoint")) {
            bundle.putString("entryPoint", extras["entryPoint"] as String?)
          }
          if (extras.containsKey("plantId")) {
            bundle.putString("plantId", extras["plantId"] as String?)
          }
          navController.navigate(R.id.launch_super_greg, bundle, null)
        }
      }
    }
  }
}

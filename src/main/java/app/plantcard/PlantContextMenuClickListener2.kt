/*
 * Handles context menu clicks by action and tracks each one: 0 closes the menu, 1 shares the
 * plant, and any other value asks before deleting it.
 */
package app.plantcard

import android.view.View
import androidx.appcompat.app.AlertDialog
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantcard.PlantContextMenuFragment
import androidx.navigation.fragment.NavHostFragment
import utils.SnackbarUtils

class PlantContextMenuClickListener2(
  val fragment: PlantContextMenuFragment,
  val action: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (action) {
      0 -> {
        fragment.viewModel.trackContextMenu("close")
        val navController = NavHostFragment.findNavController(fragment)
        // Passes shouldRefresh back to the previous screen under hasChanged before leaving. With
        // no previous entry the write is skipped.
        navController.previousBackStackEntry?.savedStateHandle?.set(
          "hasChanged",
          fragment.shouldRefresh
        )
        NavHostFragment.findNavController(fragment)
          .navigateUp()
      }

      1 -> {
        fragment.viewModel.trackContextMenu("share")
        // Nothing is shared when the plant view or its share URL is null.
        fragment.viewModel.plantView.value?.shareUrl?.let { shareUrl ->
          SnackbarUtils.shareUrl(fragment.requireContext(), shareUrl)
        }
      }

      else -> {
        fragment.viewModel.trackContextMenu("remove_plant")
        // Needs the fragment's binding to exist. Deletion runs only on Yes; No just dismisses the
        // dialog.
        AlertDialog.Builder(fragment.binding!!.root.context)
          .setTitle(fragment.resources.getString(R.string.delete_plant_confirmation))
          .setPositiveButton(fragment.resources.getString(R.string.yes)) { _, _ ->
            fragment.viewModel.deletePlant(fragment.args.plant)
          }
          .setNegativeButton(fragment.resources.getString(R.string.no), null)
          .show()
      }
    }
  }
}

/*
 * Handles context menu clicks by action. 0 tracks edit_details and opens plant editing for the
 * fragment's plant argument. Any other value tracks community and opens the community feed for the
 * first item of a community section whose tag has a display name.
 */
package app.plantcard

import android.os.Bundle
import android.view.View
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantcard.PlantContextMenuFragment
import greg.io.models.plant.PlantCardItem
import java.util.HashMap
import androidx.navigation.fragment.NavHostFragment

class PlantCommunityClickListener(
  val fragment: PlantContextMenuFragment,
  val action: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (action) {
      0 -> {
        fragment.viewModel.trackContextMenu("edit_details")
        val navAction = ActionDirections.OpenEditPlantAction(fragment.args.plant)
        NavHostFragment.findNavController(fragment).navigate(navAction)
      }

      else -> {
        fragment.viewModel.trackContextMenu("community")
        // Nothing is opened when the plant view or its sections are null.
        fragment.viewModel.plantView.value?.plantCardSections?.forEach { cardSection ->
          if (cardSection is PlantCardItem.CommunitySection) {
            val firstCommunityItem = cardSection.items?.firstOrNull()
            // A null item, tag or display name, or an empty name, skips navigation.
            if (firstCommunityItem?.tag?.displayName.isNullOrEmpty().not()) {
              val name = firstCommunityItem?.tag?.displayName ?: ""
              val extras = HashMap<String, Any?>()
              extras["hashtagItem"] = name
              val navController = NavHostFragment.findNavController(fragment)
              val bundle = Bundle()
              if (extras.containsKey("hashtagItem")) {
                bundle.putString("hashtagItem", extras["hashtagItem"] as String?)
              }
              // extras only ever holds hashtagItem here, so healthCheckPlantId is always put as
              // null.
              if (extras.containsKey("healthCheckPlantId")) {
                bundle.putString("healthCheckPlantId", extras["healthCheckPlantId"] as String?)
              } else {
                bundle.putString("healthCheckPlantId", null)
              }
              navController.navigate(R.id.launch_community_feed, bundle, null)
            }
          }
        }
      }
    }
  }
}

/*
 * Handles a tap on a plant context-menu entry, picking a destination from the action code given at
 * construction. Code 1 opens the gallery and 0 opens species selection. Any other code leads to
 * the health check: it launches that flow when the fragment's share button is visible, and
 * otherwise opens a question composer built from the community section. Each branch reads args,
 * viewModel and binding from the fragment at click time, so the fragment must still be attached to
 * navigate.
 */
package app.plantcard

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantcard.PlantContextMenuFragment
import greg.io.models.plant.PlantCardItem
import greg.io.models.plant.PlantDtoV2

class PlantContextMenuClickListener(
    private val fragment: PlantContextMenuFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(
        view: View
    ) {
        when (action) {
            1 -> {
                with(fragment) {
                    viewModel.trackContextMenu("view_gallery")

                    val plauntId = args.plant
                    // Uses the x_s_gallery format with selectedId when it is non-null, and
                    // otherwise the plain gallery string.
                    val plantName = selectedId?.let { resources.getString(R.string.x_s_gallery, it) } ?: resources.getString(R.string.gallery)
                    val bundle = Bundle()
                    bundle.putInt("plant", plauntId)
                    bundle.putString("plantName", plantName)
                    fragment.findNavController().navigate(R.id.open_gallery, bundle, null)
                }
            }
            0 -> {
                with(fragment) {
                    viewModel.trackContextMenu("identify_plant")

                    val plantId = args.plant
                    val bundle = Bundle()
                    bundle.putInt("plant", plantId)
                    fragment.findNavController().navigate(R.id.selectSpecies, bundle, null)
                }
            }
            else -> {
                with(fragment) {
                    // binding must be non-null here, or !! throws. A visible share button takes
                    // this route, passing the plant id as a string.
                    if (binding!!.shareButton.visibility == View.VISIBLE) {
                        val plantId = args.plant.toString()
                        val bundle = Bundle()
                        bundle.putString("entryPoint", "plant_card_menu_check_health")
                        bundle.putString("plantId", plantId)
                        fragment.findNavController().navigate(R.id.launch_super_greg, bundle, null)
                    } else {
                        // check_health is tracked only on this path, not when the share button is
                        // visible.
                        viewModel.trackContextMenu("check_health")

                        val dto: PlantDtoV2? = viewModel.plantView.value
                        val items = dto?.plantCardSections
                        // A null dto or null section list skips navigation entirely.
                        if (items != null) {
                            for (item in items) {
                                // Navigates once for each CommunitySection found. The tag comes
                                // from that section's first card and is null when there are no
                                // cards.
                                if (item is PlantCardItem.CommunitySection) {
                                    val card = item.items?.firstOrNull()
                                    val tag = card?.tag?.displayName
                                    // The id is read from plantView again, so a null value becomes
                                    // the text "null".
                                    val directions = ActionDirections.OpenComposeAction(
                                        "question",
                                        tag,
                                        viewModel.plantView.value?.id.toString(),
                                        true,
                                    )
                                    val navController = fragment.findNavController()
                                    navController.navigate(directions)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

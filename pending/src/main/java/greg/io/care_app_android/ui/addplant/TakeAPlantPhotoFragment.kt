/*
 * Takes a plant photo with the gallery turned off, hands the image URI to the AddPlantViewModel
 * shared by the add_plant_navigation graph, and goes back. Because the view model belongs to that
 * graph's back stack entry, the other screens in the graph see the saved photo.
 */
package greg.io.care_app_android.ui.addplant

import addplant2.TakeAPlantPhotoFragmentArgs
import addplant2.TakeAPlantPhotoFragmentBase
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import greg.io.care_app_android.R
import kotlinx.coroutines.launch

class TakeAPlantPhotoFragment : TakeAPlantPhotoFragmentBase() {
    override val isNavigationEnabled = true

    override val isGalleryEnabled: Boolean
        get() = false

    private val argsDelegate by navArgs<TakeAPlantPhotoFragmentArgs>()

    /**
     * This is lazy so the graph entry is looked up only when the view model is first used.
     * getBackStackEntry throws if add_plant_navigation is not on the back stack.
     */
    private val backStackEntry: NavBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.add_plant_navigation)
    }
    private val addPlantViewModel by viewModels<AddPlantViewModel>(
        ownerProducer = { backStackEntry },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override fun onImageSelected(uriString: String) {
        // Fails fast when the plant id argument is not a number.
        argsDelegate.plantId?.toInt()
        // The save runs in the view model's scope, not the fragment's, because navigateUp below
        // removes this fragment at once.
        addPlantViewModel.viewModelScope.launch {
            addPlantViewModel.onPhotoSaved(uriString, null)
        }
        findNavController().navigateUp()
    }
}

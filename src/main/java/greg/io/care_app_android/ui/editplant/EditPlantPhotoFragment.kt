/*
 * Lets the user pick a new photo for the plant being edited, passes it to the shared edit-plant
 * view model and returns to the previous screen, with camera and recording turned off.
 */
package greg.io.care_app_android.ui.editplant

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.editplant.callbacks.HiltPhotoFragment
import greg.io.care_app_android.R
import kotlinx.coroutines.launch

class EditPlantPhotoFragment : HiltPhotoFragment() {

  val keepsTopBar = true

  // Shared with the other edit-plant screens through the navigation graph's back stack entry.
  private val viewModel: EditPlantViewModel by navGraphViewModels(R.id.edit_plant_navigation) {
    defaultViewModelProviderFactory
  }

  override fun hasCamera() = false

  override fun isRecording() = false

  /**
   * The screen closes straight after the update is launched, without waiting for it; the update
   * still finishes because the view model is scoped to the navigation graph, not to this fragment.
   */
  override fun onImageSelected(imageUri: String) {
    viewModel.viewModelScope.launch {
      viewModel.updatePhoto(imageUri)
    }
    findNavController().navigateUp()
  }

}

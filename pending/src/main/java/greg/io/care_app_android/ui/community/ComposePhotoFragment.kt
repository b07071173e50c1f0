package greg.io.care_app_android.ui.community

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.addplant.TakeAPhotoFragment
import kotlinx.coroutines.launch
import app.util.OneShot

class ComposePhotoFragment : TakeAPhotoFragment() {
    override fun hasCamera() = false

    override fun isRecording() = false

    val viewModel: ComposeViewModel by navGraphViewModels(R.id.compose_navigation) { defaultViewModelProviderFactory }

    override fun onImageSelected(imagePath: String) {
        viewModel.viewModelScope.launch {
            // Runs in the ViewModel's scope, so the upload outlives this fragment; the result goes
            // to observers in the compose graph.
            viewModel.saveResultLiveData.j(OneShot(viewModel.feedRepository.uploadPhoto(imagePath)))
        }
        findNavController().r()
    }

}

package greg.io.care_app_android.ui.community

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.addplant.TakeAPhotoFragment
import app.community.compose.SetPhotoPathAction

class ComposePhotoFragment : TakeAPhotoFragment() {
    override fun hasCamera() = false

    override fun isRecording() = false

    val viewModel: ComposeViewModel by navGraphViewModels(R.id.compose_navigation) { defaultViewModelProviderFactory }

    override fun onImageSelected(imagePath: String) {
        // The photo joins the selected images, as a gallery pick does; it is uploaded with the post.
        SetPhotoPathAction(viewModel.viewModelScope, viewModel, imagePath).run()
        findNavController().navigateUp()
    }

}

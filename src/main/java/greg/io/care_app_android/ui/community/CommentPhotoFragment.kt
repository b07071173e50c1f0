/*
 * Reuses the photo screen for comment images, with camera and recording reported off, and passes
 * each chosen path to photoPathCoroutine on the PostViewModel shared across post_navigation.
 */
package greg.io.care_app_android.ui.community

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.navigation2.photoPathCoroutine
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.addplant.TakeAPhotoFragment
import greg.io.care_app_android.ui.post.PostViewModel
import kotlinx.coroutines.launch

class CommentPhotoFragment: TakeAPhotoFragment() {
    override fun hasCamera() = false

    override fun isRecording() = false

    val viewModel: PostViewModel by navGraphViewModels(R.id.post_navigation) { defaultViewModelProviderFactory }

    override fun onImageSelected(imagePath:String) {
        // Runs in viewModelScope so the work goes on after navigateUp leaves this screen.
        viewModel.viewModelScope.launch {
            photoPathCoroutine(this, viewModel, imagePath)
        }
        findNavController().navigateUp()
    }

}

/*
 * Camera screen that uploads a captured or picked photo for the plant named in its navigation
 * arguments. When the upload succeeds, it returns to the previous screen. Its view model is scoped
 * to the activity, so photoUri and uploadResult outlive this fragment. The observers are attached
 * in onCameraReady: a picked path goes through setPhotoPath, and a non-null path triggers submit.
 */
package greg.io.care_app_android.ui.gallery

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.gallery.setPhotoPath
import dagger.hilt.android.AndroidEntryPoint
import app.gallery.HiltGalleryFragment
import gallery.TakeAGalleryPhotoFragmentArgs
import greg.io.models.util.ApiResult

@AndroidEntryPoint
class TakeAGalleryPhotoFragment : HiltGalleryFragment() {

    private val cameraViewModel: TakeAGalleryPhotoViewModel by activityViewModels()

    private val navArgs: TakeAGalleryPhotoFragmentArgs by navArgs()

    override fun hasCamera() = true

    val isPhotoUploadMode = true

    override fun isRecording() = false

    override fun onCameraReady() {
        cameraViewModel.uploadResult.observe(viewLifecycleOwner) { event ->
            val result = event.take() ?: return@observe
            when (result.status) {
                ApiResult.Status.SUCCESS -> onUpdatePlantSuccess(result)
                ApiResult.Status.LOADING -> {}
                ApiResult.Status.ERROR -> {}
            }
        }
        // The photo is uploaded once its path is resolved.
        cameraViewModel.photoUri.observe(viewLifecycleOwner) { if (it != null) cameraViewModel.submit(navArgs.plantId) }
    }

    override fun onCameraStopped() {
        // LiveData gives its last value to each new observer, so clearing the path here stops a
        // stale path from triggering another submit on the next onCameraReady.
        cameraViewModel.photoUri.value = null
    }

    override fun onPermissionDenied() {
        // Submits without a new photo path when camera permission is refused.
        cameraViewModel.submit(navArgs.plantId)
    }

    override fun onImageSelected(uri: String) {
        cameraViewModel.setPhotoPath(uri)
    }

    /** The gallery below reloads; the path is cleared so the activity-wide model does not upload it again. */
    private fun onUpdatePlantSuccess(result: ApiResult<*>) {
        cameraViewModel.photoUri.value = null
        // The previous screen can read this "hasChanged" flag from its savedStateHandle.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("hasChanged", true)
        findNavController().navigateUp()
    }

}

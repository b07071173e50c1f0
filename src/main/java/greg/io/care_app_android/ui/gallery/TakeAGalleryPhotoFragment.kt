package greg.io.care_app_android.ui.gallery

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.gallery.HiltGalleryFragment
import gallery.TakeAGalleryPhotoFragmentArgs
import greg.io.models.util.ApiResult

@AndroidEntryPoint
class TakeAGalleryPhotoFragment : HiltGalleryFragment() {

    /**
     * Scoped to the activity, so the photo path and upload result outlive this fragment's view.
     */
    private val cameraViewModel: TakeAGalleryPhotoViewModel by activityViewModels()

    private val navArgs: TakeAGalleryPhotoFragmentArgs by navArgs()

    override val hasCamera = true

    override val isPhotoUploadMode = true

    override fun onCameraReady() {
        // OneShot lets each upload result be handled once, even when the view is recreated and
        // observes again.
        cameraViewModel.uploadResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            when (result.status) {
                ApiResult.Status.SUCCESS -> onUpdatePlantSuccess(result)
                ApiResult.Status.LOADING -> {}
                ApiResult.Status.ERROR -> onUpdatePlantError(result)
            }
        }
    }

    override fun onCameraStopped() {
        // Clearing the path makes a later submit without a new selection end early.
        cameraViewModel.photoUri.value = null
    }

    override fun onPermissionDenied() {
        cameraViewModel.submit(navArgs.plantId)
    }

    override fun onImageSelected(uri: String) {
        cameraViewModel.setPhotoPath(uri)
    }

}

/*
 * Adapts the shared photo screen to take a profile picture. It pins the base screen's settings:
 * recording on, hasCamera false, and the front camera. A chosen photo's path is handed to the
 * edit-profile view model shared across that navigation graph, and then the screen closes.
 */
package greg.io.care_app_android.ui.editprofile

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.editprofile.SetPhotoPathCoroutine
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.addplant.TakeAPhotoFragment
import kotlinx.coroutines.launch

class TakeAProfilePhotoFragment : TakeAPhotoFragment() {

    override fun isRecording(): Boolean = true

    override fun hasCamera(): Boolean = false

    override fun getCameraType(): CameraType = CameraType.FRONT

    /**
     * Lazy because the nav controller is only reachable once the fragment is attached.
     * getBackStackEntry throws if the edit profile graph is not on the back stack.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.edit_profile_navigation)
    }

    // Scoped to the edit profile graph, created with this fragment's own factory
    private val viewModel: EditProfileViewModel by createViewModelLazy(
        EditProfileViewModel::class,
        { navBackStackEntry.viewModelStore },
        { navBackStackEntry.defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory }
    )

    override fun onImageSelected(photo: String) {
        val model = viewModel
        // The view model lives in the graph's scope, so it and its scope outlive this fragment
        // after navigateUp pops it.
        SetPhotoPathCoroutine(model, photo, model.viewModelScope)()
        findNavController().navigateUp()
    }
}

/*
 * Turns a dialog button press into an action for one of six fragments, chosen by the kind value
 * fixed at construction. Each branch casts the held fragment to the type that kind expects, so
 * pairing a kind with a different fragment throws ClassCastException on the first click. Kinds 0
 * and 4 use the pressed button index to pick between the camera route and the image picker. All
 * other kinds ignore the index, and each of them dismisses the dialog.
 */
package app.community.compose

import app.analytics.AnalyticsEvent
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.editplant.callbacks.DeletePlantContinuation
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.community.ComposeFragment
import greg.io.care_app_android.ui.editplant.EditPlantFragment
import greg.io.care_app_android.ui.gallery.GalleryBottomSheetDialogFragment
import greg.io.care_app_android.ui.onboarding.FindLocationFragment
import greg.io.care_app_android.ui.post.PostFragment
import greg.io.care_app_android.ui.settings.SettingsFragment
import greg.io.models.popups.PopupType
import kotlinx.coroutines.launch

/** Dialog click handler shared by several fragments; [kind] selects which fragment it belongs to. */
class FragmentDialogClickListener(
    private val fragment: Fragment,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val composeFragment = fragment as ComposeFragment
                // Only index 0 (camera) and index 1 (gallery picker) do anything; any other index
                // leaves the dialog open and does nothing.
                when (which) {
                    0 -> composeFragment.findNavController().navigate(R.id.openCamera, Bundle(), null)
                    1 -> composeFragment.imagePickerLauncher.launch("image/*")
                }
            }
            1 -> {
                val model = (fragment as EditPlantFragment).viewModel
                // Deletion runs in the view model's scope rather than the fragment's, so the
                // coroutine is tied to the view model's lifetime and not to the dialog that is
                // about to close.
                model.viewModelScope.launch(block = DeletePlantContinuation(model, null))
                dialog.dismiss()
            }
            2 -> {
                val it = fragment as GalleryBottomSheetDialogFragment
                dialog.dismiss()
                it.findNavController().r()
            }
            3 -> {
                val findLocationFragment = fragment as FindLocationFragment
                val model = findLocationFragment.viewModel
                val navController = findLocationFragment.findNavController()
                model.popupNavigator.navigate(PopupType.OnboardingPopupType.ONBOARDING_ADD_REGION, navController)
                dialog.dismiss()
                // The analytics event is recorded only after navigation and dismissal have been
                // requested.
                findLocationFragment.viewModel.trackEvent(AnalyticsEvent.ONBOARDING_SHARELOCATION_YES_SKIP_BUTTON_PRESSED)
            }
            4 -> {
                val post = fragment as PostFragment
                when (which) {
                    0 -> post.findNavController().navigate(R.id.openCamera, Bundle(), null)
                    1 -> post.imagePickerLauncher.launch("image/*")
                }
            }
            else -> {
                // Every kind other than 0 to 4 lands here, so any unexpected kind is treated as
                // the settings case and needs a SettingsFragment.
                val settingsFragment = fragment as SettingsFragment
                settingsFragment.viewModel.trackEvent(AnalyticsEvent.SETTINGS_DELETEACCOUNT_CANCEL_PRESSED)
                dialog.dismiss()
            }
        }
    }
}

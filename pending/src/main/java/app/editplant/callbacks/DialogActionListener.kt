/*
 * Turns a button press in one of several dialogs into the matching screen action: the action code
 * picks how target is cast, and the pressed index picks what happens. Actions 0 and 1 either store
 * pending input in the view model and navigate to the camera, or launch an image picker. The
 * remaining actions ignore which button was pressed and dismiss the dialog while tracking an
 * event, running a callback or marking a popup seen.
 */
package app.editplant.callbacks

import android.content.DialogInterface
import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.model.parseGoalType
import app.navigation.NavigationHelper
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.editplant.EditPlantFragment
import greg.io.care_app_android.ui.editprofile.EditProfileFragment
import greg.io.care_app_android.ui.onboarding.FindLocationFragment
import greg.io.care_app_android.ui.plantcard.TimelineBottomSheetDialogFragment
import greg.io.care_app_android.ui.plantvision.PlantvisionPopupDialogFragment
import greg.io.models.popups.PopupType

/**
 * A [DialogInterface.OnClickListener] shared by several dialogs: depending on [action], [target] is cast
 * back to the fragment (or confirm callback) it was created for and the "take a photo" /
 * "choose from gallery" (or "dismiss" / "confirm") choice is dispatched.
 */
internal class DialogActionListener(
    private val action: Int,
    private val target: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        // The caller must pass a target of the type this code expects; a mismatched target makes
        // the cast below throw ClassCastException.
        when (action) {
            // Plant photo source picker
            0 -> {
                val fragment = target as EditPlantFragment
                // Indexes other than 0 and 1 match no branch and do nothing.
                when (which) {
                    0 -> {
                        val viewModel = fragment.viewModel
                        // The name typed so far is written to the view model before navigating to
                        // the camera screen.
                        viewModel.updatePlantName(fragment.binding.inputField.text.toString())
                        val arg = Bundle()
                        NavigationHelper
                            .findNavController(fragment)
                            .navigate(R.id.openCamera, arg, null)
                    }

                    1 -> {
                        // Accepts any image MIME type; the picked content goes to whatever
                        // callback the fragment registered with this launcher.
                        fragment.resultLauncher.launch("image/*")
                    }
                }
            }

            // Profile photo source picker
            1 -> {
                val fragment = target as EditProfileFragment
                when (which) {
                    0 -> {
                        val viewModel = fragment.viewModel
                        // Null field text passes null to updateAvatar; otherwise the text goes
                        // through parseGoalType first.
                        viewModel.updateAvatar(
                            fragment.binding.speciesValue.text
                                ?.toString()
                                ?.parseGoalType(),
                        )
                        val arg = Bundle()
                        NavigationHelper
                            .findNavController(fragment)
                            .navigate(R.id.openCamera, arg, null)
                    }

                    1 -> {
                        fragment.avatarPickerLauncher.launch("image/*")
                    }
                }
            }

            // Going back from the share-location step
            2 -> {
                val fragment = target as FindLocationFragment
                // The dialog is dismissed before the event is tracked.
                dialog.dismiss()
                fragment.viewModel.track(AnalyticsEvent.ONBOARDING_SHARELOCATION_GO_BACK_BUTTON_PRESSED)
            }

            // Confirmation dialog of the timeline sheet
            3 -> {
                // Only a no-argument function is expected here; the dialog is closed before the
                // callback runs.
                val onConfirm = target as () -> Unit
                dialog.dismiss()
                onConfirm()
            }

            else -> {
                // Any action code outside 0 to 3 lands here, and the popup is marked seen before
                // the dialog closes.
                val fragment = target as PlantvisionPopupDialogFragment
                fragment.popupViewModel.markPopupSeen(PopupType.ONBOARDING_ADD_REGION.key)
                dialog.dismiss()
            }
        }
    }
}

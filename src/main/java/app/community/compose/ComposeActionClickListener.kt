/*
 * Handles clicks on two compose-screen controls, choosing its behaviour by the `kind` value given
 * at construction. Kind 0 is the add-plant action. When editing an existing post, it logs an
 * analytics event and shows a dismissible dialog. Otherwise it navigates to the plant picker with
 * an empty bundle. Any other kind inserts "@" into whichever of the fragment's three inputs holds
 * focus.
 */
package app.community.compose

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsEvent
import androidx.navigation.fragment.findNavController
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.community.ComposeFragment

class ComposeActionClickListener(
    private val fragment: ComposeFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The add-plant action is refused only in edit mode, and the analytics event is
                // logged before the dialog appears.
                if (fragment.args.isEditPost) {
                    val model = fragment.composeViewModel
                    model.analytics.logEventWithoutProperties(AnalyticsEvent.DISABLED_ADD_PLANT_BUTTON_PRESSED)
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    builder.setTitle(R.string.unable_add_plants)
                    builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.setCancelable(true).show()
                } else {
                    fragment.findNavController().navigate(
                        R.id.open_plant_picker,
                        Bundle(),
                        null
                    )
                }
            }
            else -> {
                // Inserts a mention sign into whichever compose field has focus
                val binding = fragment.binding
                // Focus is checked in the order tag, title, body, and only the first focused field
                // receives the "@".
                if (binding.tagInput.isFocused) {
                    fragment.insertTag(binding.tagInput, "@")
                } else if (binding.titleInput.isFocused) {
                    fragment.insertTag(binding.titleInput, "@")
                } else {
                    // If no input has focus, the click does nothing.
                    if (!binding.bodyInput.isFocused) return
                    fragment.insertTag(binding.bodyInput, "@")
                }
            }
        }
    }
}

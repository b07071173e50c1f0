/*
 * Handles clicks for adding photos and hashtags on the compose screen, chosen by the `kind` value
 * given at construction. Kind 0 refuses photo edits on an existing post, with an analytics event
 * and a dialog. Otherwise it checks how many items the view model has selected and either shows a
 * limit dialog or offers a source chooser. The chooser leads to camera navigation or to the
 * fragment's content launcher. Any other kind inserts "#" into the focused input.
 */
package app.community.compose

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvent
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.community.ComposeFragment

class ComposeAttachClickListener(
    private val fragment: ComposeFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                if (fragment.args.isEditPost) {
                    val model = fragment.composeViewModel
                    model.analytics.logEventWithoutProperties(AnalyticsEvent.DISABLED_ADD_IMAGE_BUTTON_PRESSED)
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    builder.setTitle(R.string.unable_edit_photos)
                    builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.setCancelable(true).show()
                } else {
                    val selected = fragment.composeViewModel.selectedItemsLiveData.value
                    // A missing selection list counts as zero. With 4 items selected the chooser
                    // opens, while with 5 or more the limit dialog shows instead.
                    if ((selected?.size ?: 0) >= 5) {
                        val builder = AlertDialog.Builder(fragment.requireContext())
                        builder.setMessage(R.string.max_image_subtitle)
                        builder.setTitle(R.string.max_image_title)
                        builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                            .setCancelable(true).show()
                    } else {
                        val builder = AlertDialog.Builder(fragment.requireContext())
                        // Item 0 opens the camera, item 1 the picker for image MIME types.
                        builder.setItems(R.array.photo_source_options) { _, which ->
                            when (which) {
                                0 -> fragment.findNavController().navigate(R.id.openCamera, Bundle(), null)
                                // The launcher receives the MIME pattern as its input, so the
                                // system picker is limited to images.
                                1 -> fragment.resultLauncher.launch("image/*")
                            }
                        }
                        builder.show()
                    }
                }
            }
            else -> {
                // Inserts a hashtag sign into whichever compose field has focus
                val binding = fragment.binding
                // The focus order matches the mention listener: tag, then title, then body.
                if (binding.tagInput.isFocused) {
                    fragment.insertTag(binding.tagInput, "#")
                } else if (binding.titleInput.isFocused) {
                    fragment.insertTag(binding.titleInput, "#")
                } else {
                    // If none of the three inputs is focused, no hashtag is inserted.
                    if (!binding.bodyInput.isFocused) return
                    fragment.insertTag(binding.bodyInput, "#")
                }
            }
        }
    }
}

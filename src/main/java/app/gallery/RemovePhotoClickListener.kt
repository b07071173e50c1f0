/*
 * Opens a confirmation dialog on the fragment's context. Its positive button runs a
 * RemovePhotoConfirmAction built from the same fragment, position and mediaId. Its negative button
 * pops the navigation back stack.
 */
package app.gallery

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.gallery.GalleryBottomSheetDialogFragment

/** Asks for confirmation before removing a photo. */
class RemovePhotoClickListener(
    val fragment: GalleryBottomSheetDialogFragment,
    val position: Int,
    val mediaId: String,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        val fragment = this.fragment
        val mediaId = this.mediaId
        val positive = fragment.getString(R.string.dialog_remove)
        val confirm = RemovePhotoConfirmAction(fragment, position, mediaId)
        // Back or an outside tap closes only the dialog, because the dialog is cancelable and has
        // no cancel listener.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(fragment.getString(R.string.action_confirmation_remove_photo_title))
            // The app's branches of the merged DialogActionListener (kind 3) and
            // FragmentDialogClickListener (kind 2): remove, or go back from the sheet.
            .setPositiveButton(positive) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed first, and then the removal loader is shown on the
                // sheet.
                confirm()
            }
            .setNegativeButton(fragment.getString(R.string.go_back)) { dialog, _ ->
                dialog.dismiss()
                // Leaves the sheet itself without removing anything.
                fragment.findNavController().popBackStack()
            }
            .setCancelable(true)
            .show()
    }
}

/*
 * Handles a dialog button press, whichever button it was: it dismisses the dialog, runs the
 * confirm callback, and then navigates the fragment up one destination.
 */
package app.feed

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import greg.io.care_app_android.ui.feed.PostBottomSheetDialogFragment

class ConfirmDialogClickListener(
    private val onConfirm: () -> Unit,
    private val fragment: PostBottomSheetDialogFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val args = PostBottomSheetDialogFragment.DEFAULT_VALUE
        dialog.dismiss()
        onConfirm.invoke()
        fragment.findNavController().navigateUp()
    }
}

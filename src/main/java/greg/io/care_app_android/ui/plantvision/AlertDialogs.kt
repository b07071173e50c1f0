/*
 * Shows alert dialogs over the fragment's context: one reports a failed request with a single OK
 * button, the other asks for a choice and runs the caller's action for whichever button is
 * pressed.
 */
package greg.io.care_app_android.ui.plantvision

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import greg.io.models.util.ApiError

/** A failed request: its message, else the server's status message. */
fun Fragment.showResponse(title: String, message: String?, error: ApiError?) {
    // The OK button has no listener, so pressing it only dismisses the dialog.
    AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message ?: error?.statusMessage)
        .setPositiveButton(android.R.string.ok, null).show()
}

fun Fragment.alertDialog(
    @StringRes title: Int, @StringRes message: Int,
    @StringRes positiveText: Int, positiveAction: (DialogInterface, Int) -> Unit,
    @StringRes negativeText: Int, negativeAction: (DialogInterface, Int) -> Unit
) {
    // Every text argument is a string resource id, and each action receives the dialog and the id
    // of the pressed button.
    AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
        .setPositiveButton(positiveText, positiveAction).setNegativeButton(negativeText, negativeAction).show()
}

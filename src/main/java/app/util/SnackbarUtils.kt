/*
 * Shows long snackbars for a message that may be missing and opens the system chooser to share
 * plain text.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackbarUtils {
    fun showSnackbar(view: View, message: String?) {
        // A null message shows an empty snackbar rather than failing.
        Snackbar.make(view, message.orEmpty(), Snackbar.LENGTH_LONG).show()
    }

    /** Offers text to the apps that take shared text. */
    fun shareText(context: Context, text: String) = context.startActivity(
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
    )
}

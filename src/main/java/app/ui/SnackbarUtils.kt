package app.ui

import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackbarUtils {
    /** Shows message in a snackbar over the screen that holds view. */
    fun showMessage(view: View, message: String) = Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}

package mf

import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackbarUtils {
    /** Shows the message at the bottom of the screen that holds the view. */
    fun showSnackbar(view: View, message: String) = Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}

package app.util

import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackbarUtils {
    fun showSnackbar(view: View, message: String?) {
        Snackbar.make(view, message.orEmpty(), Snackbar.LENGTH_LONG).show()
    }
}

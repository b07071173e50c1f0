package mf

import android.view.View
import com.google.android.material.snackbar.Snackbar
import greg.io.care_app_android.ui.plantcard.TipType

object SnackbarUtils {
    /** Shows the message at the bottom of the screen that holds the view. */
    fun showSnackbar(view: View, message: String) = Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()

    /** The tip type of a server tip type string ("drainage_check"), or null for an unknown one. */
    fun toTipType(type: String): TipType? = TipType.values().firstOrNull { it.name.equals(type, true) }
}

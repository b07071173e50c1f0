/*
 * Observes values that wrap a payload in OneShot and acts on them according to the mode fixed at
 * construction. Mode 0 starts an in-app review flow tagged with a popup's id. Any other mode shows
 * a green snackbar for an Xp event. Each emission is unwrapped with take(), and a null payload
 * does nothing.
 */
package app.async

import android.content.res.ColorStateList
import android.text.Html
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import greg.io.models.popups.PopupDto
import app.util.OneShot
import app.callbacks.ReviewFlowListener
import app.repository.XpEvent
import timber.log.Timber as AppLogger

/**
 * Consolidated handler for showing popups in MainActivity.
 * mode 0: Review prompt for a popup
 * other: Xp snackbar
 */
class PopupHandler(
    val activity: MainActivity,
    val mode: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> { // Review Prompt
                val oneShot = value as OneShot<*>
                // Casting to a nullable type lets a null payload reach the check below instead of
                // throwing.
                val popup = oneShot.take() as PopupDto?
                if (popup != null) {
                    val manager = activity.reviewManager
                    // The popup's id goes to ReviewFlowListener together with the result of the
                    // review request.
                    manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(activity, popup.id))
                }
            }
            else -> { // Xp Transaction
                val oneShot = value as OneShot<*>
                val xpTx = oneShot.take() as XpEvent?
                if (xpTx != null) {
                    val xp = xpTx.points
                    // Zero points, or a message equal to "None", suppresses the snackbar. For
                    // example, 5 points with message "None" shows nothing.
                    if (xp != 0 && !xpTx.message.equals("None")) {
                        AppLogger.i("Show Xp")
                        val view = activity.binding.root
                        // The formatted xp_message is wrapped in bold tags and parsed as HTML, so
                        // markup inside the message is rendered too.
                        val snack = Snackbar.make(view,
                            Html.fromHtml(
                                "<b>" + view.resources.getString(R.string.xp_message,
                                    xp.toString(), xpTx.message) + "</b>",
                                Html.FROM_HTML_MODE_LEGACY
                            ), Snackbar.LENGTH_SHORT)

                        val greg_green = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                view.context,
                                R.color.greg_green
                            )
                        )
                        snack.view.backgroundTintList = greg_green
                        // The message view is reached through the snackbar's first child, cast to
                        // SnackbarContentLayout. If that child has another type, the cast throws.
                        val white = ContextCompat.getColor(
                            view.context,
                            R.color.white
                        )
                        ((snack.view as ViewGroup).getChildAt(0) as
                                SnackbarContentLayout).messageView.setTextColor(
                            white
                        )
                        snack.show()
                    }
                }
            }
        }
    }
}

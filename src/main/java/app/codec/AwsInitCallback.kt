package app.codec

import android.view.View
import android.widget.TextView
import greg.io.care_app_android.R

object AwsInitCallback {
    /** Shows the author's XP as "x XP", or hides the view when there is none. */
    fun bindXp(view: TextView, xp: Int?) {
        view.visibility = if (xp == null) View.GONE else View.VISIBLE
        xp?.let { view.text = view.resources.getString(R.string.x_xp, it) }
    }
}

/*
 * Handles taps for two edit-profile controls, chosen by the action code passed at construction.
 * The unit branch shows a single-choice dialog of the two unit labels, preselects the one
 * currently displayed, and hands the picked index to UnitSelectionHandler. The other branch logs a
 * photo analytics event and shows an alert dialog wired to DialogActionListener.
 */
package app.editprofile

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsEvent
import app.editplant.callbacks.DialogActionListener
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.editprofile.EditProfileFragment

class EditProfileClickListener(private val fragment: EditProfileFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0 opens the measurement unit picker, anything else the photo dialog
        when (action) {
            0 -> {
                // The order must stay imperial_us, then metric, because UnitSelectionHandler maps
                // index 0 to IMPERIAL and any other index to METRIC.
                val units = arrayOf(
                    fragment.resources.getString(R.string.imperial_us),
                    fragment.resources.getString(R.string.metric)
                )

                // If the shown text matches neither label, indexOf returns -1.
                val selected = units.indexOf(fragment.binding.unitsText.text.toString())

                fragment.showSingleChoiceDialog(
                    fragment.resources.getString(R.string.measurement_unit_title),
                    units,
                    selected,
                    UnitSelectionHandler(fragment)
                )
            }

            else -> {
                fragment.viewModel.analytics.trackEvent(
                    AnalyticsEvent.EDITUSERPROFILE_BUTTON_PRESSED,
                    mapOf(Pair("detail", "photo"))
                )

                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.b(
                    DialogActionListener(
                        1,
                        fragment
                    )
                )
                builder.show()
            }
        }
    }
}

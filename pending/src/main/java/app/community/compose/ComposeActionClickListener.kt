package app.community.compose

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsEvent
import app.navigation.NavigationHelper
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.community.ComposeFragment

/**
 * Kind 0 handles the add-plant button. Any other kind inserts a mention sign.
 */
class ComposeActionClickListener(
    private val fragment: ComposeFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Once the limit is reached, the press is logged and a dialog explains it instead
                // of opening the picker.
                if (fragment.limits().isReached()) {
                    val model = fragment.viewModel()
                    model.analytics.logEvent(AnalyticsEvent.DISABLED_ADD_PLANT_BUTTON_PRESSED)
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    builder.setTitle(R.string.unable_add_plants)
                    builder.setPositiveButton(R.string.ok, DialogDismissListener(1)).a(true).h()
                } else {
                    NavigationHelper.findNavController(fragment).n(
                        R.id.open_plant_picker,
                        Bundle(),
                        null
                    )
                }
            }
            else -> {
                // Inserts a mention sign into whichever compose field has focus
                val binding = fragment.binding
                // Focus is checked in the order title, description, post. If none has focus,
                // nothing is inserted.
                if (binding.composeTitle.isFocused) {
                    fragment.insertSymbol(binding.composeTitle, "@")
                } else if (binding.composeDescription.isFocused) {
                    fragment.insertSymbol(binding.composeDescription, "@")
                } else {
                    if (!binding.composePost.isFocused) return
                    fragment.insertSymbol(binding.composePost, "@")
                }
            }
        }
    }
}

/*
 * Handles the location row's switch. It stores the new state in a shared boolean reference, calls
 * the enable or disable callback, and sets the status text to match.
 */
package app.care

import android.widget.CompoundButton
import greg.io.care_app_android.R
import kotlin.jvm.internal.Ref

class LocationToggleListener(
    private val enabledRef: Ref.BooleanRef,
    private val onEnablePressed: (Boolean) -> Unit,
    private val item: ManageCareItem.Location,
    private val holder: ManageCareViewHolder.LocationViewHolder,
    private val onDisablePressed: () -> Unit
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The Ref belongs to whoever passed it in, so that code sees the latest state after each
        // toggle.
        enabledRef.element = isChecked
        val context = holder.context
        val binding = holder.binding
        if (enabledRef.element) {
            // The callback gets the item's paywall flag, and the label reads enabled whatever the
            // callback does.
            onEnablePressed(item.isPaywalled)
            binding.statusText.text = context.resources.getString(R.string.enabled)
        } else {
            onDisablePressed()
            binding.statusText.text = context.resources.getString(R.string.disabled)
        }
    }
}

/*
 * Handles the water reminder switch. It stores the checked state in the shared boolean reference,
 * calls the enable callback with the paywall flag or else the disable callback, and relabels the
 * row.
 */
package app.care

import android.content.Context
import android.widget.CompoundButton
import greg.io.care_app_android.R
import kotlin.jvm.internal.Ref

class WaterToggleListener(
    private val enabledRef: Ref.BooleanRef,
    private val onEnablePressed: (Boolean) -> Unit,
    private val item: ManageCareItem.WaterReminders,
    private val holder: ManageCareViewHolder.WaterViewHolder,
    private val context: Context,
    private val onDisablePressed: () -> Unit
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        enabledRef.element = isChecked
        val binding = holder.binding
        if (enabledRef.element) {
            onEnablePressed(item.isPaywalled)
            // The label text is looked up through the context given to the constructor, not
            // through the holder.
            binding.label.text = context.resources.getString(R.string.enabled)
        } else {
            onDisablePressed()
            binding.label.text = context.resources.getString(R.string.disabled)
        }
    }
}

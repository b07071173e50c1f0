/*
 * Handles a click on a fertilizer row. When a location is still needed, it asks for one. Otherwise
 * it clears the label, shows the loading bar, then reports the action as done.
 */
package app.plantcard

import android.view.View

class LocationClickListener(
    private val needsLocationSetting: Boolean,
    private val onSetLocationClick: () -> Unit,
    private val owner: CareViewHolder.FertilizerViewHolder,
    private val onMarkAsDone: () -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (needsLocationSetting) {
            onSetLocationClick()
        } else {
            val binding = owner.bindings
            binding.labelText.text = null
            binding.loadingBar.visibility = View.VISIBLE
            onMarkAsDone()
        }
    }
}

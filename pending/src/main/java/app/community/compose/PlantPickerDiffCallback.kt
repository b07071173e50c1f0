package app.community.compose

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback to efficiently update [PlantPickerAdapter].
 */
class PlantPickerDiffCallback : DiffUtil.ItemCallback<DialogPickerItem>() {
    /**
     * Items match only on full equality. Any changed field is reported as a removal plus an
     * insertion.
     */
    override fun areItemsTheSame(oldConfig: DialogPickerItem, newConfig: DialogPickerItem): Boolean =
        oldConfig == newConfig

    override fun areContentsTheSame(oldConfig: DialogPickerItem, newConfig: DialogPickerItem): Boolean =
        oldConfig.id == newConfig.id
}

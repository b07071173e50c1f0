package app.community.compose

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback to efficiently update [PlantPickerAdapter].
 */
class PlantPickerDiffCallback : DiffUtil.ItemCallback<ViewItem2>() {
    /**
     * Items match on id; a changed field rebinds the same row.
     */
    override fun areItemsTheSame(oldConfig: ViewItem2, newConfig: ViewItem2): Boolean =
        oldConfig.id == newConfig.id

    override fun areContentsTheSame(oldConfig: ViewItem2, newConfig: ViewItem2): Boolean =
        oldConfig == newConfig
}

/*
 * Wraps a DetailRowBinding as a RecyclerView holder. The companion's viewType constant is 0.
 */
package app.plantcard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailRowBinding

class PlantCardViewHolder constructor(
    val binding: DetailRowBinding,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        val viewType = 0
    }
}

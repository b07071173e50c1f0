/*
 * Holds an ImageBinding2 so a RecyclerView row can reach its bound views.
 */
package app.plantcard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageBinding2

class CardViewHolder constructor(
    val binding: ImageBinding2
) : RecyclerView.ViewHolder(binding.root)

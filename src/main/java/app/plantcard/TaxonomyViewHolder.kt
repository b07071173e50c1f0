/*
 * RecyclerView holder that keeps the TwoTextBinding whose root is its item view.
 */
package app.plantcard

import androidx.recyclerview.widget.RecyclerView

import app.databinding.TwoTextBinding

class TaxonomyViewHolder(val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root)

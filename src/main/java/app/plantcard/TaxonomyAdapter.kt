/*
 * RecyclerView adapter that lists taxonomy rows from an AsyncListDiffer. New lists go in through
 * the public differ and are diffed off the main thread, and currentList changes once the diff
 * finishes. Each row is bound as a label string resource plus a value string.
 */
package app.plantcard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import greg.io.care_app_android.R

import app.databinding.TwoTextBinding

class TaxonomyAdapter : RecyclerView.Adapter<TaxonomyViewHolder>() {
    val differ: AsyncListDiffer<AboutMeTaxonomyItem> =
        AsyncListDiffer<AboutMeTaxonomyItem>(this, TaxonomyDiffCallback())

    class TaxonomyDiffCallback : DiffUtil.ItemCallback<AboutMeTaxonomyItem>() {
        // Rows match by id and are redrawn only when equals reports a change.
        override fun areContentsTheSame(oldItem: AboutMeTaxonomyItem, newItem: AboutMeTaxonomyItem): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: AboutMeTaxonomyItem, newItem: AboutMeTaxonomyItem): Boolean =
            oldItem.id == newItem.id
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The view type is the item's viewType ordinal, but onCreateViewHolder ignores it and always
     * inflates taxonomy_item.
     */
    override fun getItemViewType(position: Int): Int = differ.currentList[position].viewType.ordinal

    override fun onBindViewHolder(holder: TaxonomyViewHolder, position: Int) {
        // Every item must be a TaxonomyInfo; any other AboutMeTaxonomyItem fails this cast.
        val item = differ.currentList[position] as AboutMeTaxonomyItem.TaxonomyInfo
        holder.binding.apply {
            titleText.text = root.context.getString(item.label)
            subtitleText.text = item.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxonomyViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.taxonomy_item,
            parent,
            false,
            null,
        )
        // The inflated layout's binding must be a TwoTextBinding, or this cast throws.
        return TaxonomyViewHolder(binding as TwoTextBinding)
    }
}

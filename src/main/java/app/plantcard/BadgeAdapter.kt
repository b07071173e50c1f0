/*
 * Shows badge items in a RecyclerView grid. The list lives in an AsyncListDiffer, which diffs old
 * and new lists off the main thread with BadgeDiffCallback and then dispatches the updates to this
 * adapter; the item count reads its current list. Holders are inflated from the badge layout as
 * ImageBinding2, and the span lookup gives every position one span.
 */
package app.plantcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageBinding2
import greg.io.care_app_android.R

class BadgeAdapter :
    RecyclerView.Adapter<CardViewHolder>() {

    private val differ = AsyncListDiffer(this, BadgeDiffCallback())
    val spanSizeLookup = BadgeSpanSizeLookup()

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        differ.currentList[position]!!
        // Always throws: no view type is available for badge items.
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // attachToParent is false because RecyclerView attaches holder views itself; the cast
        // throws ClassCastException if the layout's binding class is not ImageBinding2.
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.badge_view_item,
            parent,
            false,
            null,
        ) as ImageBinding2
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = differ.currentList[position] as BadgeViewItem
        val binding = holder.binding
        val imageView = binding.imageView
        binding.root.context
        // Binding a badge item always fails with a NullPointerException.
        throw NullPointerException()
    }

    class BadgeDiffCallback : DiffUtil.ItemCallback<BadgeViewItem>() {
        override fun areContentsTheSame(
            oldItem: BadgeViewItem,
            newItem: BadgeViewItem,
        ): Boolean {
            return true
        }

        override fun areItemsTheSame(
            oldItem: BadgeViewItem,
            newItem: BadgeViewItem,
        ): Boolean {
            // Items count as the same when the data classes are equal, which means both hold the
            // same badge string.
            return oldItem == newItem
        }
    }

    class BadgeSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return 1
        }
    }
}

/** One badge of a plant (its badge id). */
data class BadgeViewItem(val badge: String)

/*
 * Wraps two view bindings in RecyclerView holders under one sealed type, with each holder keeping
 * its binding and declaring a viewType constant in its companion.
 */
package app.iap.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBaseBinding
import app.databinding.RadioRowBinding
import androidx.viewbinding.ViewBinding

sealed class ItemViewHolder2(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    class PlainViewHolder(val binding: ItemBaseBinding) :
        ItemViewHolder2(binding) {
        companion object {
            internal const val viewType = 0
        }
    }

    class PurchaseOptionViewHolder(val binding: RadioRowBinding) :
        ItemViewHolder2(binding) {
        companion object {
            internal const val viewType = 0
        }
    }
}

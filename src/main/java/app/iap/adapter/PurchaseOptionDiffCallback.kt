/*
 * Lets AsyncListDiffer match rows by id and redraw a row only when its old and new items are no
 * longer equal.
 */
package app.iap.adapter

import androidx.recyclerview.widget.DiffUtil

class PurchaseOptionDiffCallback : DiffUtil.ItemCallback<PurchaseOptionItem>() {
    override fun areItemsTheSame(old: PurchaseOptionItem, new: PurchaseOptionItem): Boolean = old.id == new.id

    override fun areContentsTheSame(old: PurchaseOptionItem, new: PurchaseOptionItem): Boolean = old == new
}

/*
 * Tells a RecyclerView differ how plant card items compare. Items match by id. Two headers count
 * as unchanged when they hold the same number of entries and every entry keeps its tamagotchi and
 * photo. All other items use equality. When two same-sized headers differ, the new entries go to
 * the adapter in a bundle under "HeaderItems".
 */
package app.plantcard

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil

class TimelineDiffCallback : DiffUtil.ItemCallback<PlantCardViewItem>() {
    override fun areItemsTheSame(oldItem: PlantCardViewItem, newItem: PlantCardViewItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PlantCardViewItem, newItem: PlantCardViewItem): Boolean {
        if (oldItem is PlantCardViewItem.Header && newItem is PlantCardViewItem.Header) {
            if (oldItem.items.size != newItem.items.size) {
                return false
            }

            // Each new header item is compared with the old item at the same position.
            return newItem.items.all { newHeaderItem ->
                val oldHeaderItem = oldItem.items[newItem.items.indexOf(newHeaderItem)]
                newHeaderItem.tamagotchi == oldHeaderItem.tamagotchi &&
                newHeaderItem.photo == oldHeaderItem.photo
            }
        }

        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: PlantCardViewItem, newItem: PlantCardViewItem): Any? {
        // A payload is built only for same-sized headers. Returning null for other changes makes
        // the item rebind in full.
        if (oldItem is PlantCardViewItem.Header && newItem is PlantCardViewItem.Header && oldItem.items.size == newItem.items.size) {
            return Bundle().apply {
                putParcelableArrayList(
                    "HeaderItems",
                    ArrayList(newItem.items)
                )
            }
        }

        return null
    }
}

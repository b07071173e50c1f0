/*
 * Tells AsyncListDiffer when two gallery entries are the same row and when that row must be bound
 * again. Photo items match by id and count as unchanged only when the id and media, cover flag
 * included, are equal. All other items compare with equals.
 */
package app.gallery

import androidx.recyclerview.widget.DiffUtil

class GalleryDiffCallback : DiffUtil.ItemCallback<GalleryViewItem>() {

    override fun areContentsTheSame(oldItem: GalleryViewItem, newItem: GalleryViewItem): Boolean {
        return if (oldItem is GalleryViewItem.PhotoItem && newItem is GalleryViewItem.PhotoItem) oldItem.id == newItem.id
                && oldItem.media == newItem.media
                && oldItem.media.cover == newItem.media.cover
        else oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: GalleryViewItem, newItem: GalleryViewItem): Boolean {
        return if (oldItem is GalleryViewItem.PhotoItem && newItem is GalleryViewItem.PhotoItem) oldItem.id == newItem.id
        else oldItem == newItem
    }

}

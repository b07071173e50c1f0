/*
 * Tells the differ that two city items are the same row when their ids match, and unchanged when
 * they compare equal.
 */
package app.editprofile

import androidx.recyclerview.widget.DiffUtil

class CityDiffCallback : DiffUtil.ItemCallback<CityListItem>() {
    override fun areItemsTheSame(oldItem: CityListItem, newItem: CityListItem) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CityListItem, newItem: CityListItem) =
        oldItem == newItem
}

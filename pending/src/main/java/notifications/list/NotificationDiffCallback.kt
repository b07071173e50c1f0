package notifications.list

import androidx.recyclerview.widget.DiffUtil

class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationItem>() {

    /**
     * a is true only when every field is equal.
     */
    override fun a(oldItem: NotificationItem, newItem: NotificationItem): Boolean = oldItem == newItem

    /**
     * b matches by id alone.
     */
    override fun b(oldItem: NotificationItem, newItem: NotificationItem): Boolean = oldItem.id == newItem.id

}

/*
 * Models the rows of the notifications list. Each subtype fixes its view type, which the adapter
 * turns into a layout, and carries an id that the diff callback uses to match rows.
 */
package notifications.list

import greg.io.care_app_android.ui.notifications.NotificationViewItemType

sealed class NotificationItem(
        open val id: String,
        val type: NotificationViewItemType,
) : Comparable<NotificationItem> {

    /**
     * Plain String ordering, so id "10" sorts before "9".
     */
    final override fun compareTo(other: NotificationItem): Int = id.compareTo(other.id)

    data class Notification(
            override val id: String,
            val createdAt: String,
            val text: String?,
            val photoAvatar: String?,
            val photoUrl: String?,
            val suggestedAction: String?,
            val associatedUserProfileUrl: String?,
            val postId: String?
    ) : NotificationItem(id, NotificationViewItemType.NOTIFICATION)

    data class Header(
            override val id: String,
            val title: String?
    ) : NotificationItem(id, NotificationViewItemType.HEADER)

    /**
     * Fixed default id, so two pagination rows would match as the same item when diffed.
     */
    data class PaginationItem(
            override val id: String = "PAGINATION_ITEM"
    ) : NotificationItem(id, NotificationViewItemType.PAGINATION_ITEM)

    data class EmptyItem(
            override val id: String = "EMPTY_ITEM"
    ) : NotificationItem(id, NotificationViewItemType.EMPTY_ITEM)

}

package app.oasis

import greg.io.care_app_android.ui.oasis.FriendViewItemType

/** A row of the friends list: a user, or the empty-list row. */
sealed class FriendViewItem(val viewType: FriendViewItemType) {
    abstract val id: String

    data class Friend(
        override val id: String,
        val name: String,
        val avatarUrl: String?,
        val shareUrl: String,
        val isFollowing: Boolean,
    ) : FriendViewItem(FriendViewItemType.FRIEND)

    data class NoFriends(override val id: String = "") : FriendViewItem(FriendViewItemType.NO_FRIENDS)
}

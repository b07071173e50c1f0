package app.mapping

import android.content.res.Resources
import app.oasis.FriendViewItem
import greg.io.models.friend.FriendDto

object CollectionUtils {
    /** The oasis friend row of a user the signed-in user follows or is followed by. */
    @Suppress("UNUSED_PARAMETER")
    fun toFriendViewItem(friend: FriendDto, resources: Resources): FriendViewItem.Friend = friend.user.let {
        FriendViewItem.Friend(it.id.toString(), it.displayName ?: it.userName, it.avatarUrl, it.shareUrl.orEmpty(), it.isFriend == true)
    }
}

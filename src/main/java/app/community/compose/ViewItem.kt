/*
 * Models the suggestion list rows. Each row carries a string key and a `TagItemType` that the list
 * uses to pick a layout.
 */
package app.community.compose

import greg.io.care_app_android.ui.community.TagItemType
import greg.io.models.user.UserDto

sealed class ViewItem(val key: String, val type: TagItemType) :
    Comparable<ViewItem> {
    data class MentionViewItem(val user: UserDto, val isFollowed: Boolean?, val isAFollower: Boolean?) :
        ViewItem(user.id.toString(), TagItemType.MENTION_ITEM)

    data class TagViewItem(
        val name: String,
        val displayName: String,
        val followersCount: String,
        val subtitle: String
    ) : ViewItem(name, TagItemType.HASHTAG_ITEM)

    data class NoUsersViewItem(val label: String) : ViewItem(label, TagItemType.NO_USERS_ITEM)

    /**
     * Ordering compares keys only, as strings. For mentions the key is the user id, so "10" sorts
     * before "9".
     */
    override fun compareTo(other: ViewItem) = key.compareTo(other.key)
}

/*
 * Models the feed's rows: each subclass passes its own FeedViewItemType to the base constructor
 * along with an id, and items are ordered by that id. Post, Insight and SectionHeader take the id
 * from callers, while the other three derive it themselves.
 */
package app.feed

import greg.io.care_app_android.ui.feed.FeedViewItemType
import greg.io.models.communityfeed.TagFollowersResponse

abstract class FeedItem(open val id: String, val itemType: FeedViewItemType) :
    Comparable<FeedItem> {

    /**
     * Plain lexicographic comparison of ids, so "10" sorts before "9", and items of different
     * types with the same id compare as 0.
     */
    override fun compareTo(other: FeedItem): Int {
        return id.compareTo(other.id)
    }

    data class Post(
        override val id: String,
        val title: String?,
        val body: String?,
        val photoUrls: List<String>?,
        val plantName: String?,
        val plantSpecies: String?,
        val plantPhotoUrl: String?,
        val numPlants: Int?,
        val username: String?,
        val createdAt: String?,
        val authorName: String?,
        val authorAvatar: String?,
        val authorUrl: String?,
        val authorXp: Int?,
        val likeCount: Int,
        val commentCount: Int,
        val likesByUser: Int,
        val feedPostItemType: String?,
        val isVerified: Boolean?,
        val isStaff: Boolean?,
        val hasPinnedComments: Boolean?,
        val showQuestionSignal: Boolean?
    ) : FeedItem(id, FeedViewItemType.POST)

    data class SectionHeader(
        override val id: String,
        val text: String?,
        val icon: Int?
    ) : FeedItem(id, FeedViewItemType.SECTION_HEADER)



    /**
     * The display text doubles as the id, so headers showing the same text compare as 0.
     */
    data class MemberCount(
        val memberCountDisplay: String,
        val memberCount: Int,
        val details: List<TagFollowersResponse>?
    ) : FeedItem(memberCountDisplay, FeedViewItemType.MEMBER_COUNT_HEADER)


    data class Insight(
        override val id: String,
        val title: String?,
        val body: String?,
        val subtitle: String?,
        val photoUrl: String?,
        val url: String?,
        val actionUrl: String?,
        val actionText: String?,
        val lockedTitle: String?,
        val score: Float?
        ) : FeedItem(id, FeedViewItemType.INSIGHT)

    /**
     * The public constructor fixes the id, so empty states differ in equality only by tag.
     */
    data class EmptyState private constructor(override val id: String, val tag: String) :
        FeedItem(id, FeedViewItemType.EMPTY_STATE_ITEM) {
        constructor(tag: String) : this("EMPTY_STATE_ITEM", tag)
    }

    /**
     * All instances get the same fixed id and hold nothing else, so any two are equal.
     */
    data class PaginationItem private constructor(override val id: String) :
        FeedItem(id, FeedViewItemType.PAGINATION_ITEM) {
        constructor(i: Int = 0) : this("PAGINATION_ITEM")
    }


}

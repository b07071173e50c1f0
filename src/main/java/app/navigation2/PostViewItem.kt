/*
 * Models the rows of a post screen as one sealed family: the post content, each comment, and a
 * placeholder for no comments. Each subtype fixes its own PostViewItemType. Items order by id
 * alone, not by type or time. The extension at the end turns a Comment into a comment row: it
 * flattens the author fields, turns the author id into a string and drops null image entries.
 */
package app.navigation2

import greg.io.care_app_android.ui.post.PostViewItemType
import greg.io.models.communityfeed.Comment
import greg.io.models.communityfeed.FeedPostAttachmentImage
import greg.io.models.communityfeed.FeedPostPlantCard
import java.time.Instant

sealed class PostViewItem(
    open val id: String,
    val viewItemType: PostViewItemType,
) : Comparable<PostViewItem> {

    /**
     * likesByUser is an Int count here. isOwnComment and postHasPinnedComment come from the
     * mapping's arguments, not from the comment itself.
     */
    data class CommentViewItem(
        override val id: String,
        val comment: String?,
        val authorAvatarUrl: String?,
        val authorName: String?,
        val authorUsername: String?,
        val authorId: String?,
        val authorShareUrl: String?,
        val authorXp: Int?,
        val createdAt: Instant,
        val likeCount: Int,
        val likesByUser: Int,
        val isOwnComment: Boolean,
        val photos: List<FeedPostAttachmentImage>?,
        val isVerified: Boolean?,
        val isStaff: Boolean?,
        val isPinned: Boolean,
        val postHasPinnedComment: Boolean,
    ) : PostViewItem(id, PostViewItemType.COMMENT)

    /**
     * likeCount is held as nullable text here, unlike the Int in the comment row.
     */
    data class PostContentViewItem(
        override val id: String,
        val title: String?,
        val photoUrl: String?,
        val body: String?,
        val authorName: String?,
        val authorAvatarUrl: String?,
        val authorUsername: String?,
        val authorShareUrl: String?,
        val authorXp: Int?,
        val photos: List<FeedPostAttachmentImage>?,
        val plants: List<FeedPostPlantCard>?,
        val createdAt: Instant,
        val location: String?,
        val likeCount: String?,
        val likesByUser: Int,
        val composeType: String,
        val isVerified: Boolean?,
        val isStaff: Boolean?,
    ) : PostViewItem(id, PostViewItemType.POST)

    /**
     * The id defaults to EMPTY, so two default instances are equal as data classes and compare as
     * 0.
     */
    data class NoCommentsViewItem(
        override val id: String = "EMPTY"
    ) : PostViewItem(id, PostViewItemType.NO_COMMENTS)

    /**
     * Ids compare as strings. For example, "10" sorts before "9". A comment and a post with the
     * same id also compare as 0 even though they are different items.
     */
    override fun compareTo(other: PostViewItem): Int {
        return id.compareTo(other.id)
    }
}

/** The comment row; asManagement marks the user's own comment, hasPinnedPost a post with a pinned comment. */
fun Comment.toCommentViewItem(asManagement: Boolean, hasPinnedPost: Boolean) = PostViewItem.CommentViewItem(
    id, commentContent.body, author.avatarUrl, author.firstName, author.userName, author.id.toString(),
    author.shareUrl, author.points, createdAt, likeCount, likesByUser, asManagement,
    commentContent.images?.filterNotNull(), author.isVerified, author.isStaff, isPinned, hasPinnedPost,
)

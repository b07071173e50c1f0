package greg.io.care_app_android.ui.feed

import android.content.res.Resources
import app.feed.FeedItem
import app.util.abbreviatedTimeAgo
import greg.io.models.communityfeed.FeedItemInsight
import greg.io.models.communityfeed.FeedItemPost
import greg.io.models.communityfeed.FeedMeta

/** A feed post as its row; the first plant card is the one shown, and questions carry the question signal. */
fun FeedItemPost.toPostItem(resources: Resources): FeedItem.Post {
    val plant = postContent?.plantCards?.firstOrNull()
    return FeedItem.Post(
        id, postContent?.title, postContent?.body, postContent?.images?.mapNotNull { it?.url },
        plant?.name, plant?.speciesName, plant?.thumbnailUrl, postContent?.plantCards?.size,
        author.userName, abbreviatedTimeAgo(createdAt, resources), author.firstName, author.avatarUrl,
        author.shareUrl, author.points, likeCount, commentCount ?: 0, likesByUser, type,
        author.isVerified, author.isStaff, hasPinnedComments, type == "question"
    )
}

fun FeedItemInsight.toInsightItem() =
    FeedItem.Insight(id.toString(), title, body, subtitle, photoUrl, url, actionUrl, actionText, lockedTitle, score)

/** A section's title as its header row; the feed names no drawable for its icon. */
fun FeedMeta.toSectionHeader() = FeedItem.SectionHeader(title, title, null)

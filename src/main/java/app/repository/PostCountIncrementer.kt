/*
 * Copies a post with commentCount plus delta; null counts as 0, so null plus -1 gives -1.
 */
package app.repository

import greg.io.models.communityfeed.FeedItemPost

internal class PostCountIncrementer(
    private val delta: Int,
) : (FeedItemPost) -> FeedItemPost {

    override fun invoke(post: FeedItemPost): FeedItemPost {
        return post.copy(commentCount = (post.commentCount ?: 0) + delta)
    }
}

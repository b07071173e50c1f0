/*
 * Used as a function, shifts a post's likeCount and likesByUser by the same offset on a copy.
 */
package app.repository

import greg.io.models.communityfeed.FeedItemPost

class FeedPostOffsetMapper(val offset: Int) : (FeedItemPost) -> FeedItemPost {
    override fun invoke(post: FeedItemPost): FeedItemPost {
        return post.copy(likeCount = post.likeCount + offset, likesByUser = post.likesByUser + offset)
    }

}

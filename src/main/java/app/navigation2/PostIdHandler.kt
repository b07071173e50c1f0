/*
 * Forwards a post id to the adapter listener's onCommentClick callback.
 */
package app.navigation2

class PostIdHandler(val owner: PostFeedAdapter) : Function1<String, Unit> {
    override fun invoke(postId: String) {
        owner.listener.onCommentClick(postId)
    }
}

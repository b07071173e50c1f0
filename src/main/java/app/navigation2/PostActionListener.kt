/*
 * Callbacks a post feed raises for user actions, mostly keyed by post id or a tapped string;
 * onLikeChanged also carries whether a message should be shown.
 */
package app.navigation2

interface PostActionListener {
    fun onRefresh()
    fun onProfileClick(id: String)
    fun onPhotosClick(index: Int, photos: List<String>)
    fun onDeleteClick(postId: String)
    fun onEditClick(postId: String)
    fun onReportClick(postId: String)
    fun onHashtagClick(hashtag: String)
    fun onMentionClick(name: String)
    fun onCommentClick(postId: String)
    fun onLikeChanged(
        postId: String,
        showMessage: Boolean
    )
    fun onShareClick(shareUrl: String)
}

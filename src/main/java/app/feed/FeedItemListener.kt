/*
 * Callbacks for taps on feed content: users, posts, comments, tags, hashtags, share, report,
 * member counts and links.
 */
package app.feed

interface FeedItemListener {

    fun onUserClick(userId: String)

    fun onPostClick(postId: String)

    fun onCommentClick(postId: String)

    fun onTagClick(tag: String)

    fun onHashtagClick(tag: String)

    fun onShareClick(postId: String)

    fun onReportClick(postId: String)

    fun onMemberClick(item: FeedItem.MemberCount)

    fun onLinkClick(url: String, text: String?)
}

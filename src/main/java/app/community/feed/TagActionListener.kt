/*
 * Callbacks for following and unfollowing a tag, each given the tag string.
 */
package app.community.feed

interface TagActionListener {
    fun onFollowTag(tag: String)
    fun onUnfollowTag(tag: String)
}

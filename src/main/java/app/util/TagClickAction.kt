/*
 * Binds one tag to a hashtag handler as a no-argument click callback.
 */
package app.util

import app.feed.HashtagItemHandler

class TagClickAction(
    private val tag: String,
    private val onTagClick: HashtagItemHandler
) : () -> Unit {
    override fun invoke() {
        onTagClick(tag)
    }
}

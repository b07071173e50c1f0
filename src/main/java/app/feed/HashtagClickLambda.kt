/*
 * Adapts the adapter's listener into a String-to-Unit function that forwards hashtag taps.
 */
package app.feed

import kotlin.jvm.functions.Function1

class HashtagClickLambda(
    @JvmField val adapter: FeedAdapter
) : Function1<String, Unit> {

    override fun invoke(hashtag: String) {
        adapter.listener.onHashtagClick(hashtag)
    }
}

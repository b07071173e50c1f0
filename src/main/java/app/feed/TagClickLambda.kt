/*
 * Forwards a tapped tag string from a function call to the adapter listener's onTagClick.
 */
package app.feed

import kotlin.jvm.functions.Function1

class TagClickLambda(
    @JvmField val adapter: FeedAdapter
) : Function1<String, Unit> {

    override fun invoke(tag: String) {
        adapter.listener.onTagClick(tag)
    }
}

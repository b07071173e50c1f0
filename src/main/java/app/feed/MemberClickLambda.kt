/*
 * Wraps the adapter's listener as a function that forwards a tapped member-count item to
 * onMemberClick.
 */
package app.feed

import kotlin.jvm.functions.Function1

class MemberClickLambda(
    @JvmField val adapter: FeedAdapter,
) : Function1<FeedItem.MemberCount, Unit> {

    override fun invoke(member: FeedItem.MemberCount) {
        adapter.listener.onMemberClick(member)
    }
}

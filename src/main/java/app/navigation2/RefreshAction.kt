/*
 * Forwards a refresh request to the adapter listener's onRefresh callback.
 */
package app.navigation2

class RefreshAction(val owner: PostFeedAdapter) : Function0<Unit> {
    override fun invoke() {
        owner.listener.onRefresh()
    }
}

/*
 * Sends the given tag string to the adapter listener's onReportClick callback.
 */
package app.feed

class TagSelectionHandler(
    private val owner: FeedAdapter
) : Function1<String, Unit> {
    override fun invoke(tag: String) {
        owner.listener.onReportClick(tag)
    }
}

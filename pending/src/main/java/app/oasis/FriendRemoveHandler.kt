package app.oasis

/**
 * Wraps the adapter's listener as a String callback for a friend row.
 */
class FriendRemoveHandler(
    private val adapter: FriendAdapter
) : (String) -> Unit {
    override fun invoke(id: String) {
        adapter.listener.onFollow(id)
    }
}

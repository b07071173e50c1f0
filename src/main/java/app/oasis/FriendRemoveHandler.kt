package app.oasis

/**
 * Wraps the adapter's listener as a String callback that unfollows a friend row's user.
 */
class FriendRemoveHandler(
    private val adapter: FriendAdapter
) : (String) -> Unit {
    override fun invoke(id: String) {
        adapter.listener.onRemove(id)
    }
}

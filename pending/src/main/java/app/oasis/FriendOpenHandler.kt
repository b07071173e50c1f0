package app.oasis

/**
 * Forwards a friend row's id to the adapter's listener.
 */
class FriendOpenHandler(
    private val adapter: FriendAdapter
) : (String) -> Unit {
    override fun invoke(id: String) {
        adapter.listener.onRemove(id)
    }
}

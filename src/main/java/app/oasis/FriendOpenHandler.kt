package app.oasis

/**
 * Forwards a friend row's id to the adapter's listener to follow that user.
 */
class FriendOpenHandler(
    private val adapter: FriendAdapter
) : (String) -> Unit {
    override fun invoke(id: String) {
        adapter.listener.onFollow(id)
    }
}

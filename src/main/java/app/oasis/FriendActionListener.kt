/*
 * Callbacks through which friend rows report open, remove and follow actions by id.
 */
package app.oasis

interface FriendActionListener {
    fun onOpen(itemId: String)
    fun onRemove(itemId: String)
    fun onFollow(itemId: String)
}

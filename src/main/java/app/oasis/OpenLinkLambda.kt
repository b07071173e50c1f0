/*
 * Passes each URL to the FriendAdapter's listener through onOpen.
 */
package app.oasis

class OpenLinkLambda(private val host: FriendAdapter) : (String) -> Unit {

    override fun invoke(url : String) {
        host.listener.onOpen(url)
    }

}

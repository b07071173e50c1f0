/*
 * Callbacks that OasisAdapter fires for a no-plants button tap and for a plant tile tap.
 */
package app.oasis

interface ItemActionListener {
    fun onNoPlantsClick()

    fun onShareClick(id: String, shareUrl: String?)

}

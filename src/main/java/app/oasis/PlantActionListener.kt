/*
 * Callbacks through which plant rows report open, remove and follow actions.
 */
package app.oasis

interface PlantActionListener {
    fun onOpen(itemId: String)
    fun onRemove(itemId: String)
    fun onFollow(itemServerId: String)
}

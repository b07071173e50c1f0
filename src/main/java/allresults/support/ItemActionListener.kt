package allresults.support

/**
 * Callbacks from the results list to its host. Action codes are plain Ints.
 */
interface ItemActionListener {
    fun onItemAction(action: Int, id: String, imageUrl: String?)
    fun onPositionChanged(position: Int)
    fun onSearchQuery(query: String)
}

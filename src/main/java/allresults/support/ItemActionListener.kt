package allresults.support

/**
 * Callbacks from the results list to its host: a species chosen as the plant, a species card to open, a link to open.
 */
interface ItemActionListener {
    fun onItemAction(speciesId: Int, speciesName: String, imageUrl: String?)
    fun onSpeciesClicked(speciesId: Int)
    fun onLinkClicked(url: String)
}

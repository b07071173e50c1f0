package app.plantcard

/**
 * Hands the hashtag string straight to onHashtagClicked on the owner's listener.
 */
internal class HashtagSelectedLambda(private val owner: PlantCardAdapter) : (String) -> Unit {
    override fun invoke(hashtagItem: String) {
        owner.listener.onHashtagClicked(hashtagItem)
    }
}

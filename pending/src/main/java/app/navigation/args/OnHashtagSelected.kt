package app.navigation.args

/**
 * Callback that forwards the hashtag string, unchanged, to presenter.listener.selectHashtag.
 */
class OnHashtagSelected(val presenter: PlantCardAdapter) : (String) -> Unit {
    override fun invoke(hashtagItem: String) {
        presenter.listener.selectHashtag(hashtagItem)
    }
}

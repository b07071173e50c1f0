package zalrotix

interface ZalroTixListener {
    fun onTraitClicked(
        traitId: String,
        traitTitle: String?
    )

    fun onContentClicked(
        contentId: String,
        title: String?,
        link: String?
    )

    /**
     * Here link comes before title, unlike onContentClicked and onLinkClicked.
     */
    fun onVideoClicked(
        videoId: String?,
        link: String?,
        title: String?
    )

    fun onQuestionToggled(questionId: String)

    fun onPaywallDismissed()

    fun onLinkClicked(
        linkId: String?,
        title: String?,
        link: String?
    )
}

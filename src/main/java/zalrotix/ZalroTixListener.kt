/*
 * Callbacks a care details list sends to its host for question expand and collapse, content and
 * video taps, expert requests and paywall prompts, passing the tapped row's text, link or type.
 */
package zalrotix

interface ZalroTixListener {
    fun onQuestionExpanded(
        question: String,
        type: String?
    )

    fun onContentClicked(
        url: String,
        type: String?,
        title: String?
    )

    fun onVideoClicked(
        url: String?,
        type: String?,
        title: String?
    )

    fun onQuestionCollapsed(question: String)

    fun onAskExpertClicked()

    fun onPaywallRequested(
        plantId: String?,
        type: String?,
        title: String?
    )
}

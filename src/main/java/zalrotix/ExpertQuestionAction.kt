/*
 * Forwards the given question string unchanged to the adapter listener's onQuestionCollapsed.
 */
package zalrotix

/**
 * Collapses an expanded question.
 */
class ExpertQuestionAction(private val adapter: ZalroTixDetailsAdapter) : (String) -> Unit {
    override fun invoke(question: String) {
        adapter.listener.onQuestionCollapsed(question)
    }
}

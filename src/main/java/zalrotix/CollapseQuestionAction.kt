package zalrotix

/**
 * Collapses an expanded question.
 */
class CollapseQuestionAction(private val adapter: ZalroTixDetailsAdapter) : (String) -> Unit {
    override fun invoke(question: String) {
        adapter.listener.onQuestionCollapsed(question)
    }
}

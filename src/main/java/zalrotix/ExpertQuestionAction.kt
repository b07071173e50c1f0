package zalrotix

/**
 * Used as the manage action for question rows.
 */
class ExpertQuestionAction(private val adapter: ZalroTixDetailsAdapter) : (String) -> Unit {
    override fun invoke(question: String) {
        adapter.listener.onQuestionToggled(question)
    }
}

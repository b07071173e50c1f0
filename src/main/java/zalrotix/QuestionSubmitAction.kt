/*
 * Reports a question to onQuestionExpanded together with the source of the QuestionItem it was
 * built with.
 */
package zalrotix

class QuestionSubmitAction(
    private val adapter: ZalroTixDetailsAdapter,
    private val item: ZalroTixItem,
) : (String) -> Unit {
    override fun invoke(question: String) {
        adapter.listener.onQuestionExpanded(question, (item as ZalroTixItem.QuestionItem).carePageSource)
    }
}

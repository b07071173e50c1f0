package app.community.compose

// Forwards a selected mention to the adapter's listener
class TagSelectedHandler(
    private val model: TagListAdapter,
    private val item: ViewItem
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Only a MentionViewItem is valid here, and the text argument is ignored.
        val item = item as ViewItem.MentionViewItem
        model.listener.onSelected(null, item)
    }
}

/*
 * Click handler that hands its bound hashtag item to the adapter's SelectionListener.
 */
package app.community.compose

class TagSelectLambda(private val adapter: TagListAdapter, private val item: ViewItem) :
    (String) -> Unit {

    override fun invoke(tag: String) {
        adapter.listener.onSelected(item as ViewItem.TagViewItem , null)
    }
}

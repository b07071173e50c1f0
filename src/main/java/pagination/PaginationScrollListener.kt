package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page when the list is scrolled to its last item and no page is loading. */
abstract class PaginationScrollListener : RecyclerView.OnScrollListener() {
    lateinit var layoutManager: LinearLayoutManager

    abstract var isLoading: Boolean

    abstract fun loadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!isLoading && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) loadMore()
    }
}

package util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page once the last item of the list scrolls into view. */
abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {
    lateinit var layoutManager: LinearLayoutManager

    abstract fun isLoading(): Boolean

    abstract fun loadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!isLoading() && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) loadMore()
    }
}

package app.feed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoScrollToTopListener(
    @JvmField val recyclerView: RecyclerView
) : RecyclerView.AdapterDataObserver() {

    // Keeps the list at the top when items are inserted at the start while the first item is fully visible.
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0) {
            // Throws if the recycler's layout manager is not a LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // positionStart is 0 here, so this checks that the first row is fully visible; a list
            // scrolled down stays put.
            if (positionStart == layoutManager.findFirstCompletelyVisibleItemPosition()) {
                layoutManager.scrollToPosition(0)
            }
        }
    }
}

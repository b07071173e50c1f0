package app.oasis

import androidx.recyclerview.widget.GridLayoutManager
import greg.io.care_app_android.ui.oasis.OasisViewItemType

/** A plant takes one of the grid's three spans; the no-plants row takes the whole width. */
class FriendsSpanSizeLookup(private val adapter: OasisAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) =
        if (adapter.getItemViewType(position) == OasisViewItemType.NO_PLANTS.ordinal) 3 else 1
}

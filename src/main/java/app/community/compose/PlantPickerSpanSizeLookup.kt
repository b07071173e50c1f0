/*
 * Plant items fill one grid span, while member and no-plants rows take three, a full row when the
 * grid has three columns.
 */
package app.community.compose

import androidx.recyclerview.widget.GridLayoutManager

class PlantPickerSpanSizeLookup(private val adapter: PlantPickerAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = when (adapter.differ.currentList[position]) {
        is ViewItem2.PlantViewItem -> 1
        is ViewItem2.MemberViewItem, is ViewItem2.NoPlantsViewItem -> 3
    }
}

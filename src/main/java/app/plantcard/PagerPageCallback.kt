package app.plantcard

import androidx.viewpager2.widget.ViewPager2

class PagerPageCallback(
    private val callback: (Int) -> Unit,
    private val header: PlantCardViewItem.Header
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Passes the item id, not the position; a position outside header.items throws.
        callback(header.items[position].id)
    }
}

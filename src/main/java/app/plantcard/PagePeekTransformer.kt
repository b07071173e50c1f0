package app.plantcard

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Pulls the neighbouring pages in by [offset] pixels, so their edges peek beside the current page. */
class PagePeekTransformer(private val offset: Float) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -offset * position
    }
}

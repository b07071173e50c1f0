/*
 * On each page selection it logs a tip or guide swipe event, chosen by comparing the first entry
 * of types case-insensitively. It then rebuilds the five-icon row around the selected item and
 * submits it to the fragment's tab adapter.
 */
package zalrotix

import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsEvent
import app.cyvato.GuideKind
import greg.io.care_app_android.ui.care.CareDetailsContainerFragment
import greg.io.care_app_android.ui.care.CareDetailsTypeInfo

class IconPagerChangeListener(
     val types: ArrayList<String>,
     val fragment: CareDetailsContainerFragment,
     val items: List<CareDetailsTypeInfo>) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(
         position: Int) {
        // An empty types list yields null here, which matches neither name, so no event is logged.
        val analyticsEvent = if (types.firstOrNull().equals(GuideKind.TIP.name, true)) {
            AnalyticsEvent.TIPDETAIL_SWIPED
        } else if (types.firstOrNull().equals(GuideKind.GUIDE.name, true)) {
            AnalyticsEvent.GUIDEDETAIL_SWIPED
        } else {
            null
        }
        if (analyticsEvent != null) {
            fragment.analytics.logEventWithoutProperties(analyticsEvent)
        }
        // items must be non-empty, because position % 0 throws ArithmeticException. For example,
        // with four items and position 9, centerIndex is 1 and the window indices run from -1 to
        // 3. Index -1 wraps to item 3 with group 1, and the others keep group 9 / 4 = 2. Only
        // index 1 shows the dot, and indices -1 and 3 get alpha 0.5.
        val centerIndex = position % items.size

        // Five icons around the selected one, wrapping past both ends of the list
        val window = ((centerIndex - 2)..(centerIndex + 2)).map { indexInWindow ->
            val info = items[if (items.size == 1) {
                0
            } else if (indexInWindow < 0) {
                items.size + indexInWindow
            } else if (indexInWindow >= items.size) {
                indexInWindow - items.size
            } else {
                indexInWindow
            }]
            val group = (position / items.size) + if (indexInWindow < 0) {
                -1
            } else if (indexInWindow >= items.size) {
                1
            } else {
                0
            }
            IconViewItem(info, showDot = (indexInWindow == centerIndex), alpha = (if (IntRange(
                    -1,
                    1
                ).contains(centerIndex - indexInWindow)) {
                1f
            } else 0.5f), group = group)
        }

        fragment.tabAdapter.differ.submitList(window, null)
    }
}

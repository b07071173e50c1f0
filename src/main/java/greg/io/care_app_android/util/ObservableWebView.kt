/*
 * WebView that reports each scroll change to an optional callback after the default scroll
 * handling has run.
 */
package greg.io.care_app_android.util

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView(context: Context, attributeSet: AttributeSet?) : WebView(context, attributeSet) {
    var onScrollChangedCallback: ScrollChangedCallback? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the new vertical offset t is passed, so a purely horizontal scroll still calls the
        // callback with an unchanged value.
        onScrollChangedCallback?.onScrolled(t)
    }

    interface ScrollChangedCallback {
        fun onScrolled(scrollY: Int)
    }
}

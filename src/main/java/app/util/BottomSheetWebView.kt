package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import greg.io.care_app_android.R
import greg.io.care_app_android.util.ObservableWebView

/**
 * A view that opens a url inside a [BottomSheetDialog].
 */
class BottomSheetWebView(context: Context) : FrameLayout(context) {
  val dialog = BottomSheetDialog(context)

  /**
   * These lazy lookups only find views after inflate in init has run.
   */
  private val webView: ObservableWebView by lazy { findViewById<ObservableWebView>(R.id.web_view)!! }
  internal val loading: ProgressBar by lazy { findViewById<ProgressBar>(R.id.loading)!! }

  private val closeButton: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.close_button)!! }

  /** The last scroll position reported by the [webView]. */
  var scrollOffset = 0

  /** The headers that should be set in each web resource request. */
  var extraHeaders = emptyMap<String, String>()

  init {
    inflate(context, R.layout.bottom_sheet_webview, this)
    // This view has a parent only once it is the dialog's content, which the callback lookup below
    // relies on.
    dialog.setContentView(this)
    // Clears the sheet container's background so only this layout's own background is drawn.
    dialog.window?.findViewById<View?>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)

    webView.settings?.apply {
      @SuppressLint("SetJavaScriptEnabled")
      javaScriptEnabled = true
    }
    webView.webViewClient = SheetWebViewClient(this)
    closeButton.setOnClickListener { dialog.dismiss() }

    (parent as? View)?.let { container ->
      val behavior = BottomSheetBehavior.from(container)
      val callback = SheetStateCallback(this, behavior)
      behavior.addBottomSheetCallback(callback)
    }

    // Keeps scrollOffset current, because SheetStateCallback reads it while the sheet is dragged.
    webView.onScrollChangedCallback = ScrollPositionListener(this)
  }

  /**
   * Open the supplied URL in this dialog's [webView]. The specified [additionalHttpHeaders] will be
   * set in all resource requests that are initiated by this webview.
   */
  fun open(url: String, additionalHttpHeaders: Map<String, String>) {
    // Stored before loading so that resource requests started by this load already get the
    // headers.
    extraHeaders = additionalHttpHeaders
    webView.loadUrl(url, additionalHttpHeaders)
    dialog.show()
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}

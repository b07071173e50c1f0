package app.util

import android.content.Intent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException

/**
 * A [WebViewClient] that hides the loading indicator of the parent [BottomSheetWebView] once a
 * page has finished, adds its extra headers to every resource request and loads the browser
 * fallback url of `intent://` links.
 */
class SheetWebViewClient(private val owner: BottomSheetWebView) : WebViewClient() {
  override fun onPageFinished(view: WebView?, url: String?) {
    owner.loading.visibility = View.GONE
  }

  override fun onLoadResource(view: WebView?, url: String?) {
    super.onLoadResource(view, url)
  }

  override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    return if (url.startsWith("intent://")) {
      val browserFallbackUrl = try { Intent.parseUri(url, Intent.URI_INTENT_SCHEME) } catch (e: URISyntaxException) { null }
        ?.getStringExtra("browser_fallback_url")
      // Without a browser_fallback_url, returning false leaves the link to the webview's default
      // handling.
      if (browserFallbackUrl != null) {
        view.loadUrl(browserFallbackUrl)
        true
      } else false
    } else false
  }

  override fun shouldInterceptRequest(
    view: WebView,
    request: WebResourceRequest
  ): WebResourceResponse? {
    // extraHeaders is read on every request, so headers set by a later open apply from then on.
    request.requestHeaders.putAll(owner.extraHeaders)
    return super.shouldInterceptRequest(view, request)
  }
}

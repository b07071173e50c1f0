package app.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser

/** Opens a web page in the browser. */
class UrlOpener(private val context: Context) {
    /** The headers go with the browser's request for the page. */
    fun open(url: String, headers: Map<String, String>) {
        val extraHeaders = Bundle().apply { headers.forEach { (name, value) -> putString(name, value) } }
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(Browser.EXTRA_HEADERS, extraHeaders))
    }
}

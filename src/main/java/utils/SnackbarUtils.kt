package utils

import android.content.Context
import android.content.Intent

object SnackbarUtils {
    /** Opens the system share sheet with the url as text. */
    fun shareUrl(context: Context, url: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(send, null))
    }
}

package spans

import android.text.SpannableString
import android.text.Spanned
import app.util.ActionClickableSpan

/** Tappable parts of a text. */
object MultipartHelper {
    /** The first occurrence of part in text runs onClick when tapped. */
    fun setClickableSpan(text: SpannableString, part: String, onClick: () -> Unit) {
        val start = text.indexOf(part)
        if (start < 0) return
        text.setSpan(ActionClickableSpan(onClick), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

package spans

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import app.util.ActionClickableSpan

/** Removes every span of the given type from the text. */
fun Editable.removeSpans(type: Class<*>) = getSpans(0, length, type).forEach { removeSpan(it) }

/** Makes each occurrence of part in the text run onClick when tapped. */
fun SpannableString.addClickableSpan(part: String, onClick: () -> Unit) {
    var start = indexOf(part)
    while (start >= 0) {
        setSpan(ActionClickableSpan(onClick), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(part, start + part.length)
    }
}

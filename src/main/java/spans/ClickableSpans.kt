package spans

import android.text.SpannableString
import android.text.Spanned
import app.util.ActionClickableSpan

/** Makes the first occurrence of [text] clickable; no span is added when it does not occur. */
fun SpannableString.addClickableSpan(text: String, onClick: () -> Unit) {
    val start = indexOf(text)
    if (start >= 0) setSpan(ActionClickableSpan(onClick), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

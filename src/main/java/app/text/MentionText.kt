package app.text

import android.text.Editable

/** The names among [names] that [text] mentions as "@name", each once. */
fun collectMentions(text: String, names: List<String>): List<String> =
    names.filter { text.contains("@$it") }.distinct()

/** Removes every span of [type] from this text. */
fun <T> Editable.findMatches(type: Class<T>) {
    getSpans(0, length, type).forEach { removeSpan(it) }
}

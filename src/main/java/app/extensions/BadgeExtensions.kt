package app.extensions

import android.text.SpannableString
import android.text.Spanned
import app.util.LinkClickSpan

// Species badges (the ids of IndoorPlantSpecies.badges): the tree ships no badge animation, icon
// or label for any id, so every badge takes the caller's fallback.

/** The Lottie asset of the badge, if one is shipped. */
fun String?.animationPath(): String? = null

/** The drawable of the badge, if one is shipped. */
fun String?.fallbackDrawable(): Int? = null

/** The label of the badge, if one is shipped. */
fun String?.stringResFor(): Int? = null

/** Makes the first occurrence of [text] a link that runs [onClick]. */
fun SpannableString.linkify(text: String, onClick: () -> Unit) {
    val start = indexOf(text)
    if (start >= 0) setSpan(LinkClickSpan(onClick), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

package app.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import greg.io.care_app_android.R
import spans.addClickableSpan
import java.util.regex.Pattern

object TextLinker {

    private val MENTION_OR_TAG_PATTERN: Pattern = Pattern.compile("(?<=^|\\W)((?:@)[\\w.-]*|(?:#)[\\w]*)")
    
    fun bindLinkedText(
        it: String,
        descriptionTextView: TextView,
        onTagClick: (String) -> Unit,
        onMentionClick: (String) -> Unit,
        context: Context
    ) {

        val highlightedText = buildHighlightedText(context, it)

        val validInput = MENTION_OR_TAG_PATTERN.matcher(it)
        while (validInput.find()) {
            // Mention matches cannot contain "#" and tag matches cannot contain "@", so only one
            // branch runs per match.
            if (validInput.group().contains("#")) {
                val tag = validInput.group()
                highlightedText.addClickableSpan(tag) { onTagClick(tag) }
            }
            if (validInput.group().contains("@")) {
                val tag = validInput.group()
                highlightedText.addClickableSpan(tag) {
                    // The share URL gets the name without its "@".
                    onMentionClick(context.resources.getString(R.string.share_url_prefix, tag.removePrefix("@")))
                }
            }
        }
        val spannableString = SpannableString(highlightedText)
        // The same spannable is set as the text, so the listener sees the clickable spans.
        val touchListener = LinkTouchListener(spannableString)
        descriptionTextView.setOnTouchListener(touchListener)
        descriptionTextView.text = spannableString
        descriptionTextView.visibility = View.VISIBLE
    }

    private fun buildHighlightedText(
        context: Context,
        body: String
    ): SpannableString {

        val str = SpannableString(body)

        val matcher = MENTION_OR_TAG_PATTERN.matcher(body)

        while (matcher.find()) {
            val color = context.getColor(R.color.hashtag_text)
            val colorSpan = ForegroundColorSpan(color)
            str.setSpan(
                colorSpan,
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return str
    }
}

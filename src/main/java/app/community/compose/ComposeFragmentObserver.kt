/*
 * Reacts to LiveData changes on the compose screen in one of two ways, chosen by kind. Kind 0
 * sends the user to the legal popup when the observed value is true and the fragment has not
 * recorded acceptance. Any other kind ignores the value and builds a tutorial popup state whose
 * body text has the "twenty four hours" phrase coloured. It then navigates with that state.
 */
package app.community.compose

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.community.ComposeFragment
import greg.io.care_app_android.ui.popup.TutorialViewState
import greg.io.models.popups.PopupType
import app.util.ViewUtils

/**
 * Observer used by [ComposeFragment]; [kind] 0 opens the legal popup when required,
 * any other value opens the ask-question tutorial.
 */
class ComposeFragmentObserver(
    private val fragment: ComposeFragment,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The comparison is against Boolean true, so null, false or a non-Boolean value
                // all skip the popup.
                if (value == true && !fragment.legalAccepted) {
                    val view = fragment.view
                    // The fragment's view is null before it is created and after it is destroyed,
                    // so the keyboard is hidden only when a view exists.
                    if (view != null) {
                        ViewUtils.hideKeyboard(view)
                    }
                    fragment.findNavController().navigate(R.id.launch_legal_popup, Bundle(), null)
                }
            }
            else -> {
                val twentyFourHours = fragment.getString(R.string.twenty_four_hours)
                val str = fragment.getString(R.string.tutorial_asked_template, twentyFourHours)
                val hackySpannableString = SpannableString(str)
                val color = fragment.resources.getColor(R.color.cornflower, null)
                val span = ForegroundColorSpan(color)
                // The colour covers the first occurrence of the phrase inside the formatted text.
                // For example, with text "Answer within 24 hours" and phrase "24 hours", start is
                // 14 and the end is 14 + 8 = 22.
                val start = str.indexOf(twentyFourHours)
                // INCLUSIVE_EXCLUSIVE means text inserted at the span's start takes the colour,
                // while text inserted at its end does not.
                hackySpannableString.setSpan(span, start, twentyFourHours.length + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val great_question = fragment.getString(R.string.great_question)
                val got_it = fragment.getString(R.string.got_it)
                val askQuestion = PopupType.ASK_QUESTION
                val state = TutorialViewState(2131231365, great_question, hackySpannableString, got_it, askQuestion, null)
                val navDirections = OpenTutorialPopupDirections(state)
                fragment.findNavController().navigate(navDirections)
            }
        }
    }
}

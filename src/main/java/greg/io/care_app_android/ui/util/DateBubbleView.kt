/*
 * Custom ConstraintLayout that inflates a card section layout into itself and, through
 * updateBubble, shows the group or divider that fits a timeline position and fills in the given
 * texts.
 */
package greg.io.care_app_android.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CardSectionBinding
import greg.io.care_app_android.ui.plantcard.TimelineDetails

class DateBubbleView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views are added as children of this view
     * during construction and can be reached through binding right away.
     */
    val binding: CardSectionBinding = CardSectionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each position makes exactly one of the four views VISIBLE and the other three GONE. For
     * example, BOTTOM shows only sectionDivider. The texts are set afterwards, whatever the
     * position.
     */
    internal fun updateBubble(position: TimelineDetails, value: String?, subtitle: String?) {

        when (position) {
            TimelineDetails.TOP -> {
                binding.contentGroup.visibility = View.VISIBLE
                binding.actionGroup.visibility = View.GONE
                binding.footerDivider.visibility = View.GONE
                binding.sectionDivider.visibility = View.GONE
            }
            TimelineDetails.MIDDLE -> {
                binding.contentGroup.visibility = View.GONE
                binding.actionGroup.visibility = View.GONE
                binding.footerDivider.visibility = View.VISIBLE
                binding.sectionDivider.visibility = View.GONE
            }
            TimelineDetails.BOTTOM -> {
                binding.contentGroup.visibility = View.GONE
                binding.actionGroup.visibility = View.GONE
                binding.footerDivider.visibility = View.GONE
                binding.sectionDivider.visibility = View.VISIBLE
            }
            TimelineDetails.WHOLE -> {
                binding.contentGroup.visibility = View.GONE
                binding.actionGroup.visibility = View.VISIBLE
                binding.footerDivider.visibility = View.GONE
                binding.sectionDivider.visibility = View.GONE
            }
        }

        // The value goes to both valueText and statusText, and the subtitle goes to both titleText
        // and subtitleText. A null argument is passed unchanged to both of its views.
        binding.valueText.text = value
        binding.statusText.text = value
        binding.titleText.text = subtitle
        binding.subtitleText.text = subtitle
    }
}

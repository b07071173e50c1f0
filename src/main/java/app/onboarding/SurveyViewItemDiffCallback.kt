/*
 * Tells the list differ that two items are the same row when their ids match, and unchanged only
 * when they are fully equal.
 */
package app.onboarding

import androidx.recyclerview.widget.DiffUtil

class SurveyViewItemDiffCallback : DiffUtil.ItemCallback<SurveyItem>() {
    override fun areItemsTheSame(
        oldItem: SurveyItem,
        newItem: SurveyItem,
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: SurveyItem,
        newItem: SurveyItem,
    ): Boolean {
        return oldItem == newItem
    }
}

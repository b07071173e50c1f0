/*
 * Tells DiffUtil that two survey items are the same entry when their ids match, and unchanged when
 * they are equal as whole objects.
 */
package app.onboarding

import androidx.recyclerview.widget.DiffUtil

class ViewItemDiffCallback : DiffUtil.ItemCallback<PersonaSurveyViewItem>() {
    override fun areContentsTheSame(oldItem: PersonaSurveyViewItem, newItem: PersonaSurveyViewItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: PersonaSurveyViewItem, newItem: PersonaSurveyViewItem): Boolean {
        return oldItem.id == newItem.id
    }

}

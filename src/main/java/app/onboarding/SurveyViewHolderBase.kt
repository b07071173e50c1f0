/*
 * Sealed holder hierarchy for the survey list: each subclass keeps its typed binding and hands the
 * binding's root view to RecyclerView.ViewHolder.
 */
package app.onboarding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.SurveyOptionsBinding

sealed class SurveyViewHolderBase(
    binding: ViewBinding,
) : RecyclerView.ViewHolder(binding.root) {

    class SurveyOptionsViewHolder(
        val binding: SurveyOptionsBinding
    ) : SurveyViewHolderBase(binding) {
        companion object {
            const val viewType: Int = 0
        }
    }
}

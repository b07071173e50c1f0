/*
 * Turns a survey result's option map into sorted rows and shows them through an AsyncListDiffer.
 * submitList builds one SurveyOptions item per map entry, using the key as both id and name, and
 * sorts the items with SurveyOptionComparator. The differ computes the diff off the main thread
 * and then publishes currentList, which the count and bind methods read. Each row shows its option
 * label.
 */
package onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.SurveyItem
import app.onboarding.SurveyOptionComparator
import app.onboarding.SurveyViewHolderBase
import app.onboarding.SurveyViewItemDiffCallback
import greg.io.care_app_android.ui.onboarding.ExperienceLevelViewItemType
import greg.io.care_app_android.ui.onboarding.ExperienceSurveyFragment
import greg.io.models.onboarding.SurveyOption
import greg.io.models.util.ApiResult

/** The experience-level options (survey_options_view_item rows); a tap hands the option's key to the listener. */
class ExperienceOptionsAdapter(
    val listener: ExperienceSurveyFragment.ExperienceOptionListener
) : RecyclerView.Adapter<SurveyViewHolderBase.SurveyOptionsViewHolder>() {

    /**
     * A result with no data submits null, which the differ treats as an empty list.
     */
    val differ = AsyncListDiffer(this, SurveyViewItemDiffCallback())

    /** Shows the result's options, ordered by their sort index. */
    fun submitList(result: ApiResult<Map<String, SurveyOption>?>) = differ.submitList(
        result.data?.map { (key, option) -> SurveyItem.SurveyOptions(key, key, option.label, option.sortIndex) }
            ?.sortedWith(SurveyOptionComparator())
    )

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SurveyViewHolderBase.SurveyOptionsViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), ExperienceLevelViewItemType.SURVEY_OPTIONS.layoutId, parent, false)
    )

    override fun onBindViewHolder(holder: SurveyViewHolderBase.SurveyOptionsViewHolder, position: Int) {
        val item = differ.currentList[position] as SurveyItem.SurveyOptions
        holder.binding.surveyOptionsText.text = item.label
        // A row whose item has a null name ignores taps.
        holder.binding.surveyOptionsText.setOnClickListener { item.name?.let(listener::onOptionSelected) }
    }
}

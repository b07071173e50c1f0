/*
 * Turns a survey-options result into a sorted list of option rows, inflates each row's layout from
 * its view type and sends the tapped option's key to the plant-count listener.
 */
package app.onboarding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import greg.io.care_app_android.ui.onboarding.PlantCountSurveyFragment
import greg.io.care_app_android.ui.onboarding.PlantCountViewItemType
import greg.io.models.onboarding.SurveyOption
import greg.io.models.util.ApiResult

/** The plant-count options (survey_options_view_item rows); a tap hands the option's key to the listener. */
class PlantCountSurveyAdapter(
    val listener: PlantCountSurveyFragment.PlantCountSelectListener
) : RecyclerView.Adapter<SurveyViewHolderBase.SurveyOptionsViewHolder>() {

    private var items = listOf<SurveyViewItem.SurveyOptions>()

    /** Shows the result's options, ordered by their sort index. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(result: ApiResult<Map<String, SurveyOption>?>) {
        // A null data map gives an empty list, which clears the rows.
        items = result.data.orEmpty().map { (key, option) -> SurveyViewItem.SurveyOptions(key, key, option.label, option.sortIndex) }
            .sortedBy { it.sortIndex }
        // Every row is rebound, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * This must be an ordinal of PlantCountViewItemType, as onCreateViewHolder indexes that enum's
     * values with it to pick the layout.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SurveyViewHolderBase.SurveyOptionsViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), PlantCountViewItemType.values()[viewType].layoutId, parent, false)
    )

    override fun onBindViewHolder(holder: SurveyViewHolderBase.SurveyOptionsViewHolder, position: Int) {
        val item = items[position]
        holder.binding.surveyOptionsText.text = item.label
        // Set on each bind, so a recycled row reports its current option; tapping a row whose name
        // is null does nothing.
        holder.binding.surveyOptionsText.setOnClickListener { item.name?.let(listener::onPlantCountSelected) }
    }
}

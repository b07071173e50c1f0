/*
 * Shows survey options as a RecyclerView list backed by an AsyncListDiffer. submitList turns the
 * result's option map into items, using each key as both id and name; null data clears the list.
 * The differ diffs new items against the current list, and the count, view type and bind steps all
 * read differ.currentList. View types are SurveyViewItemType ordinals, and each bound row reports
 * clicks through an OptionSelectedListener.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SurveyOptionsBinding
import greg.io.care_app_android.ui.onboarding.ReferralSourceFragment
import greg.io.care_app_android.ui.onboarding.SurveyViewItemType
import greg.io.models.onboarding.SurveyOption
import greg.io.models.util.ApiResult

class ReferralSourceAdapter(
    val listener: ReferralSourceFragment.ReferralSourceSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Diffs on a background thread, then updates this adapter; currentList changes only when a
     * diff is applied.
     */
    val differ = AsyncListDiffer(this, SurveyViewItemDiffCallback())

    /** Shows the result's options (key, label), ordered by their sort index. */
    fun submitList(result: ApiResult<Map<String, SurveyOption>?>) = differ.submitList(
        result.data?.map { (key, option) -> SurveyItem.SurveyOptions(key, key, option.label, option.sortIndex) }
            ?.sortedWith(SurveyOptionComparator())
    )

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Ordinal of the item's type. onCreateViewHolder maps it back with values()[viewType], so
        // both sides stay in step if the enum is reordered.
        return differ.currentList[position].itemType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = (holder as SurveyViewHolderBase)
        val item = differ.currentList[position]

        when (vh) {
            is SurveyViewHolderBase.SurveyOptionsViewHolder
                -> vh.binding.bindSurveyOptions(item as SurveyItem.SurveyOptions)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (val type = SurveyViewItemType.values()[viewType]) {
            SurveyViewItemType.SURVEY_OPTIONS -> {
                // attachToParent is false because RecyclerView adds the row itself.
                val binding: ViewDataBinding = DataBindingUtil.inflate(
                    inflater,
                    type.layoutId,
                    parent,
                    false,
                    null
                )
                SurveyViewHolderBase.SurveyOptionsViewHolder(binding as SurveyOptionsBinding)
            }
        }
    }

    private fun SurveyOptionsBinding.bindSurveyOptions(
        item: SurveyItem.SurveyOptions,
    ) {
        surveyOptionsText.text = item.label
        // A new listener is made on each bind, and setOnClickListener replaces the old one, so a
        // recycled row sends the name of the item it now shows.
        val clickListener = OptionSelectedListener(this@ReferralSourceAdapter)
        // The app's branch of SwitchClickListener, kind 7: an option without a name sends nothing.
        surveyOptionsText.setOnClickListener { item.name?.let(clickListener) }
    }
}

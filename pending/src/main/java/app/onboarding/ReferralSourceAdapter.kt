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
import zalrotix.SwitchClickListener

class ReferralSourceAdapter(
    val listener: ReferralSourceFragment.ReferralSourceSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * AsyncListDiffer computes diffs off the main thread. New lists go in through differ, and
     * currentList is never mutated.
     */
    val differ = AsyncListDiffer(this, SurveyViewItemDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum ordinal, and onCreateViewHolder maps it back through values(),
        // so both sides must use the same enum.
        return differ.currentList[position].itemType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders come only from onCreateViewHolder. The item cast relies on the item's itemType
        // having chosen this holder.
        val vh = (holder as SurveyViewHolder)
        val item = differ.currentList[position]

        when (vh) {
            is SurveyViewHolder.SurveyOptionsViewHolder
                -> vh.binding.bindSurveyOptions(item as SurveyItem.SurveyOptionsItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (val type = SurveyViewItemType.values()[viewType]) {
            SurveyViewItemType.SURVEY_OPTIONS -> {
                val binding: ViewDataBinding = DataBindingUtil.inflate(
                    inflater,
                    type.layoutId,
                    parent,
                    false,
                    null
                )
                SurveyViewHolder.SurveyOptionsViewHolder(binding as SurveyOptionsBinding)
            }
        }
    }

    private fun SurveyOptionsBinding.bindSurveyOptions(
        item: SurveyItem.SurveyOptionsItem,
    ) {
        surveyOptionsText.text = item.label
        // A fresh listener is set on every bind, so a recycled view reports its current item.
        val clickListener = OptionSelectedListener(this@ReferralSourceAdapter)
        surveyOptionsText.setOnClickListener(SwitchClickListener(7, item, clickListener))
    }
}

/*
 * Feeds the persona survey list from an AsyncListDiffer: submitList hands a new list to the
 * differ, and every count, view type and bind reads the differ's current list. Each item's type
 * ordinal serves as the view type, which onCreateViewHolder turns back into a header or option
 * holder. Option tiles get a label, a click toggle that reports the key and new state to the
 * listener, and an icon chosen by key. Headers need no binding here.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.databinding.SurveyOptionBase
import app.databinding.TitleSubtitleBaseBinding
import android.view.View
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.onboarding.PersonaSurveyFragment
import greg.io.care_app_android.ui.onboarding.PersonaSurveyViewItemType
import app.model.NotificationCategory
import app.onboarding.PersonaSurveyViewHolder.HeaderViewHolder
import app.onboarding.PersonaSurveyViewHolder.OptionViewHolder

/**
 * RecyclerView adapter for the persona survey screen. Renders header and
 * option items; each option tile gets the icon that matches its key.
 */
class PersonaSurveyAdapter(
    val listener: PersonaSurveyFragment.OptionToggleListener
) : RecyclerView.Adapter<PersonaSurveyViewHolder>() {

    /**
     * Diffs each submitted list against the previous one with ViewItemDiffCallback and dispatches
     * the changes to this adapter; currentList is only replaced once a diff is applied, so every
     * read goes through it.
     */
    val differ = AsyncListDiffer<PersonaSurveyViewItem>(this, ViewItemDiffCallback())

    fun submitList(items: List<PersonaSurveyViewItem>) = differ.submitList(items)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, and onCreateViewHolder decodes it with
        // values()[viewType], so both sides rely on the same constant order.
        return differ.currentList[position].type.ordinal
    }

    override fun onBindViewHolder(holder: PersonaSurveyViewHolder, position: Int) {
        val item = differ.currentList[position] as PersonaSurveyViewItem
        when (holder) {
            is OptionViewHolder -> {
                // An OptionViewHolder is only created for the option view type, so the item here
                // is expected to be an OptionItem; any other item would throw ClassCastException.
                val optionItem = item as PersonaSurveyViewItem.OptionItem
                val clickHandler: (String, Boolean) -> Unit = listener::onOptionToggled
                val bindings = holder.binding
                bindings.label.text = optionItem.label

                bindings.surveyOptions.apply {
                    // Every bind starts the tile unselected with the checkmark hidden, because the
                    // selection is kept only in the view's selected flag, not in the item.
                    this.isSelected = false
                    bindings.checkmark.visibility = View.GONE
                    // The app's branch of GalleryClickDispatcher (kind 4): the view's selected flag
                    // holds the state, the callback gets the new one; a null key skips it.
                    setOnClickListener {
                        // Example: clicking an unselected tile gives selected = true, the listener
                        // gets (key, true) and the checkmark shows; a second click sends (key,
                        // false) and hides it.
                        val selected = !isSelected
                        optionItem.key?.let { clickHandler(it, selected) }
                        bindings.checkmark.visibility = if (selected) View.VISIBLE else View.GONE
                        isSelected = selected
                    }
                }

                // Keys are compared with NotificationCategory constant names; identify and
                // identify_outdoor load the same drawable, and a null or unmatched key makes no
                // load call.
                when (optionItem.key) {
                    NotificationCategory.water_reminder.name -> {
                        bindings.icon.load(R.drawable.ic_water_survey)
                    }

                    NotificationCategory.fertilizer_reminder.name -> {
                        bindings.icon.load(R.drawable.ic_fertilizer_survey)
                    }

                    NotificationCategory.diagnostic.name -> {
                        bindings.icon.load(R.drawable.ic_health_survey)
                    }

                    NotificationCategory.identify_outdoor.name -> {
                        bindings.icon.load(R.drawable.ic_identify_outdoors_survey)
                    }

                    NotificationCategory.identify_indoor.name -> {
                        bindings.icon.load(R.drawable.ic_identify_home_survey)
                    }

                    NotificationCategory.identify.name -> {
                        bindings.icon.load(R.drawable.ic_identify_outdoors_survey)
                    }

                    NotificationCategory.community.name -> {
                        bindings.icon.load(R.drawable.ic_community_survey)
                    }

                    NotificationCategory.buy.name -> {
                        bindings.icon.load(R.drawable.ic_buy_survey)
                    }

                    NotificationCategory.light.name -> {
                        bindings.icon.load(R.drawable.ic_light_survey)
                    }

                    NotificationCategory.experts.name -> {
                        bindings.icon.load(R.drawable.ic_experts_survey)
                    }

                    NotificationCategory.other.name -> {
                        bindings.icon.load(R.drawable.ic_other_survey)
                    }
                }
            }
            is HeaderViewHolder -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonaSurveyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Decodes the view type back into the enum; each branch inflates that type's layoutId
        // without attaching it to parent, since RecyclerView attaches the returned view itself.
        return when (PersonaSurveyViewItemType.values()[viewType]) {
            PersonaSurveyViewItemType.HEADER -> {
                val bindings = DataBindingUtil.inflate<TitleSubtitleBaseBinding>(
                    inflater,
                    PersonaSurveyViewItemType.HEADER.layoutId,
                    parent,
                    false
                )
                HeaderViewHolder(bindings)
            }
            PersonaSurveyViewItemType.PERSONA_SURVEY_OPTIONS -> {
                val bindings = DataBindingUtil.inflate<SurveyOptionBase>(
                    inflater,
                    PersonaSurveyViewItemType.PERSONA_SURVEY_OPTIONS.layoutId,
                    parent,
                    false
                )
                OptionViewHolder(bindings)
            }
        }
    }
}

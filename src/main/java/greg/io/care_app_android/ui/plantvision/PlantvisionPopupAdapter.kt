/*
 * Shows the onboarding popups in a RecyclerView and sends button taps to the PopupListener as
 * popup keys. Lists are diffed off the main thread by an AsyncListDiffer that uses
 * PopupItemDiffCallback. Each item's type ordinal serves as the view type and maps back to a
 * PlantvisionPopupItemType to pick the layout and holder. On binding, each holder's buttons are
 * wired to the matching listener call.
 */
package greg.io.care_app_android.ui.plantvision

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import greg.io.models.popups.PopupType

class PlantvisionPopupAdapter(
        val listener: PopupListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list that is shown. Item count, view types and binding all read
     * differ.currentList, so changes must go through submitList.
     */
    val differ = AsyncListDiffer(this, PopupItemDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(list: List<PopupListItem>?) = differ.submitList(list)

    /**
     * The ordinal is decoded back into the enum in onCreateViewHolder, so that enum's order
     * defines the view types.
     */
    override fun getItemViewType(position: Int): Int = differ.currentList[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from onCreateViewHolder, which only builds
        // PlantvisionViewHolder subclasses.
        when (val viewHolder = holder as PlantvisionViewHolder) {
            is PlantvisionViewHolder.AllowLocationViewHolder -> {
                with(viewHolder.binding) {
                    ctaButton.setOnClickListener {
                        // Listeners are set again on every bind, so a recycled holder never keeps
                        // stale callbacks.
                        listener.onPopupAction(PopupType.ONBOARDING_ADD_REGION.key)
                    }

                    skipButton.setOnClickListener {
                        listener.onPopupSkip(PopupType.ONBOARDING_ADD_REGION.key)
                    }

                    close.setOnClickListener {
                        listener.onPopupClose(PopupType.ONBOARDING_ADD_REGION.key)
                    }
                }
            }
            is PlantvisionViewHolder.PlantAddedViewHolder -> {
                with(viewHolder.binding) {
                    ctaButton.setOnClickListener {
                        listener.onPopupAction(PopupType.ONBOARDING_PLANT_ADDED.key)
                    }

                    skipButton.setOnClickListener {
                        // On the plant-added popup, the skip button reports completion, not a
                        // skip.
                        listener.onPopupComplete(PopupType.ONBOARDING_PLANT_ADDED.key)
                    }

                    // A new action object is created on each bind. It is given the adapter itself
                    // rather than the listener.
                    val closeAction = OnboardingPopupAction(this@PlantvisionPopupAdapter)
                    closeButton.setOnClickListener {
                        closeAction()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // values()[viewType] throws if viewType is not an ordinal from getItemViewType.
        return when (val type = PlantvisionPopupItemType.values()[viewType]) {
            PlantvisionPopupItemType.ALLOW_LOCATION -> {
                PlantvisionViewHolder.AllowLocationViewHolder(DataBindingUtil.inflate(
                        inflater,
                        type.layoutId,
                        parent,
                        false,
                        null
                ))
            }
            PlantvisionPopupItemType.PLANT_ADDED -> {
                PlantvisionViewHolder.PlantAddedViewHolder(DataBindingUtil.inflate(
                        inflater,
                        type.layoutId,
                        parent,
                        false,
                        null
                ))
            }
        }
    }
}

/*
 * Shows a plant card screen as one RecyclerView list made of mixed PlantCardViewItem rows. Lists
 * passed to submitList are diffed off the main thread by AsyncListDiffer using DiffCallback. The
 * differ's currentList is then the only data read by getItemCount, getItemViewType and both
 * onBindViewHolder overloads. Each row's view type is the ordinal of its PlantCardViewItemType.
 * onCreateViewHolder turns that ordinal back into the enum, inflates the enum's layout and wraps
 * it in a CareViewHolder subtype. onBindViewHolder casts the row to the item class that holder
 * expects and wires its callbacks to the PlantCardActions listener. When only header rows change,
 * DiffCallback emits a Bundle payload so the header pager is refreshed in place.
 */
package app.navigation.args

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractTextBinding
import app.databinding.ActionBarBindingBase
import app.databinding.ActionCardBinding
import app.databinding.ActionCardBinding2
import app.databinding.AvatarBindingBase
import app.databinding.CommunityCardBinding
import app.databinding.DetailCardBinding
import app.databinding.DualButtonBindingBase
import app.databinding.EmptyBinding
import app.databinding.FrameLabelBinding
import app.databinding.FrameTextBinding
import app.databinding.FrameTextBinding2
import app.databinding.GroupBaseBinding
import app.databinding.HeadersPagerBaseBinding
import app.databinding.HydrationBindingBase
import app.databinding.ImageListBinding
import app.databinding.InfoCardBase
import app.databinding.ListItemBinding
import app.databinding.LottieStatusBinding
import app.databinding.PlantCardBinding2
import app.databinding.PlantDetailBinding2
import app.databinding.PlantDetailBinding4
import app.databinding.PlantDetailsBinding3
import app.databinding.PlantDetailsBinding4
import app.databinding.RecyclerSectionBinding
import app.databinding.SpeciesResultBaseBinding
import app.databinding.SunshineCardBinding
import app.databinding.TaskDetailBaseBinding
import app.databinding.TextPairBinding
import app.plantcard.CareViewHolder
import app.plantcard.PlantActionCallbacks
import app.plantcard.PlantCardActions
import app.plantcard.PlantCardViewItem
import greg.io.care_app_android.ui.plantcard.HeaderViewItem
import greg.io.care_app_android.ui.plantcard.PlantCardViewItemType
import app.util.bindImage

/**
 * Rows reach the adapter only through submitList. RecyclerView then calls getItemViewType, calls
 * onCreateViewHolder once per new holder, and calls the payload overload of onBindViewHolder,
 * which falls through to the plain bind when there is no payload.
 */
class PlantCardAdapter(
    listener: PlantCardActions,
    timelineListener: PlantActionCallbacks,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ sends the insert, remove, move and change notifications to this adapter itself.
     * currentList is the last list whose diff has finished, which may not yet be the most recently
     * submitted one.
     */
    private val differ = AsyncListDiffer(this, DiffCallback())
    /**
     * Kept as a property so that onCreateViewHolder and the click lambdas built during binding can
     * reach the actions interface long after construction.
     */
    private val listener = listener

    /**
     * The diff runs on a background thread and AsyncListDiffer keeps the list reference, so the
     * caller should not change the list afterwards. Submitting again while a diff is still running
     * replaces the pending result.
     */
    fun submitList(list: List<PlantCardViewItem>) = differ.submitList(list)

    override fun getItemCount(): Int {
        // Zero until the first diff lands, because the differ starts with an empty currentList.
        return differ.currentList.size
    }

    /**
     * The ordinal is matched by values()[viewType] in onCreateViewHolder, so both sides stay
     * consistent within one build. The !! throws NullPointerException for any row whose
     * viewItemType is null.
     */
    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].viewItemType!!.ordinal
    }

    /**
     * The branch is picked by holder class, and each branch casts the row to the item class its
     * holder expects. A row whose viewItemType leads to a holder for another item class throws
     * ClassCastException here. Branches with empty bodies set nothing for the row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        // For the health card, null urls are dropped before openUrl is called. For the tips card,
        // the dialog callback receives the clicked tip's type plus the tipType of every tip on the
        // card, or an empty list when tips is null.
        when (holder) {
            is CareViewHolder.InfoBannerViewHolder -> holder.bind(
                (item as PlantCardViewItem.NoSpecies),
                listener::openCareGuide,
                listener::updatePlantField
            )
            is CareViewHolder.PlaceholderViewHolder -> {}
            is CareViewHolder.SpeciesNameViewHolder -> holder.bind(
                (item as PlantCardViewItem.NamePlate),
                listener::refreshPlant
            )
            is CareViewHolder.PlantAvatarViewHolder -> holder.bind(
                (item as PlantCardViewItem.DiagnoseCard),
                listener::bindPlant,
                listener::showMessage
            )
            is CareViewHolder.PlantCardViewHolder -> holder.bind(
                (item as PlantCardViewItem.SpeciesInfoHeader),
                listener::resetState
            )
            is CareViewHolder.FooterViewHolder -> {
                // The footer ignores its row and only attaches listeners. setOnClickListener
                // replaces the previous listener, so binding again does not stack handlers.
                val binding = holder.binding
                binding.iconButton.setOnClickListener { listener.onDeleteConfirmed() }
                binding.actionButton.setOnClickListener { listener.showLoading() }
            }
            is CareViewHolder.HealthStatusViewHolder -> holder.bind(
                (item as PlantCardViewItem.HealthDetailsCard),
                listener::dismissDialogs,
                listener::openCareGuide,
                { it?.let(listener::openUrl) }
            )
            is CareViewHolder.GridViewHolder -> holder.bind(
                (item as PlantCardViewItem.EditDetailsCard),
                listener::refreshPlant
            )
            is CareViewHolder.WeatherViewHolder -> holder.bind(
                (item as PlantCardViewItem.WeatherDetailsCard),
                listener::scrollToTop
            )
            is CareViewHolder.FooterActionViewHolder -> holder.bind(
                (item as PlantCardViewItem.IndoorSunlightPaywall).guideItem,
                listener::openCommunityTag,
                listener::openGuide,
            )
            is CareViewHolder.HeaderActionViewHolder -> holder.bind(
                (item as PlantCardViewItem.HydrationPaywall).guideItem,
                listener::openCommunityTag,
                listener::openGuide,
            )
            is CareViewHolder.TaxonomyViewHolder -> holder.bind(
                (item as PlantCardViewItem.TaxonomyCard)
            )
            is CareViewHolder.CommunityViewHolder -> holder.bind(
                (item as PlantCardViewItem.CommunityPostsCard),
                listener::openHashtagFeed,
                listener::updatePlantField,
            )
            is CareViewHolder.SpeciesInfoViewHolder -> holder.bind(
                (item as PlantCardViewItem.AboutMeCard)
            )
            is CareViewHolder.WaterBlobViewHolder -> holder.bind(
                (item as PlantCardViewItem.SpeciesCardBadges)
            )
            is CareViewHolder.SunlightViewHolder -> holder.bind(
                (item as PlantCardViewItem.IndoorSunlightCard),
                listener::retry,
                listener::openGuide,
            )
            is CareViewHolder.HydrationViewHolder -> holder.bind(
                (item as PlantCardViewItem.HydrationCard),
                listener::openGuide,
            )
            is CareViewHolder.ToggleViewHolder -> holder.bind(
                (item as PlantCardViewItem.GuidesHeader)
            )
            is CareViewHolder.TipsPagerViewHolder -> holder.bind(
                (item as PlantCardViewItem.TipsCard),
                listener::retry,
                { listener.showTipsDialog(item.plantId, item.plantName, it.type, item.tips?.map { tip -> tip.tipType } ?: emptyList<Any>()) },
                listener::refreshPlant,
            )
            is CareViewHolder.ChipViewHolder -> holder.bind(
                (item as PlantCardViewItem.GuideItem),
                listener::openGuide
            )
            is CareViewHolder.SpacerViewHolder -> holder.bindings.group.setOnClickListener {
                // A tap anywhere on the group view calls onRefresh. No item data is bound for this
                // row.
                listener.onRefresh()
            }
            is CareViewHolder.HeaderPagerViewHolder -> holder.bind(
                (item as PlantCardViewItem.Header), listener::setSelectedTab,
                listener::showDeleteDialog
            )
            is CareViewHolder.FertilizerViewHolder -> {}
            is CareViewHolder.SunshineSummaryViewHolder -> holder.bind(
                (item as PlantCardViewItem.SunshinePaywall), listener::openCommunityTag
            )
            is CareViewHolder.SunshineChartViewHolder -> holder.bind(item as PlantCardViewItem.SunshineCard)
            is CareViewHolder.LoadingViewHolder -> {}
            is CareViewHolder.DividerViewHolder -> {
                // This standalone cast smart-casts item for the rest of the branch, which lets
                // item.speciesInfo resolve below.
                item as PlantCardViewItem.SpeciesCardDialog
                val bindings = holder.bindings
                // The button and spinner are reset on every bind because a recycled holder may
                // still be in the disabled, loading state left by the ctaButton click below.
                bindings.ctaButton.isEnabled = true
                bindings.loading.visibility = View.GONE
                val speciesInfo = item.speciesInfo
                bindings.speciesName.text = speciesInfo?.name
                // Falls back to scientificName when primaryName is null. If speciesInfo is null,
                // both text fields are set to null.
                bindings.speciesPrimaryName.text = speciesInfo?.primaryName ?: speciesInfo?.scientificName
                // Up to three species photos, one per image slot
                val imageUrls = speciesInfo?.photos
                // getOrNull returns null past the end, so all three slots are always passed to
                // bindImage. For example, with two photos bottomImage gets null, and with no
                // photos list all three do.
                bindImage(imageUrls?.getOrNull(0), bindings.mainImage, false)
                bindImage(imageUrls?.getOrNull(1), bindings.topImage, false)
                bindImage(imageUrls?.getOrNull(2), bindings.bottomImage, false)
                bindings.otherResultsButton.setOnClickListener { listener.showLoading() }
                // The button is disabled and the spinner shown before resetState runs, so a second
                // tap cannot fire again. This state lasts until the holder is bound again.
                bindings.ctaButton.setOnClickListener {
                    bindings.ctaButton.isEnabled = false
                    bindings.loading.visibility = View.VISIBLE
                    listener.resetState()
                }
                bindings.close.setOnClickListener { listener.showSnoozeDialog() }
            }
            is CareViewHolder.PlantImagesViewHolder -> holder.bind(
                (item as PlantCardViewItem.SpeciesAccuracy),
                listener::clearSelection,
                listener::showSnoozeDialog,
                listener::showLoading
            )
            is CareViewHolder.ShimmerViewHolder -> {
                // The cast only checks the row's type. Both texts are cleared to null, so no field
                // of the item is shown by this branch.
                item as PlantCardViewItem.SpeciesScanMetadata
                val binding = holder.bindings
                binding.primaryText.text = null
                binding.secondaryText.text = null
            }
        }
    }

    /**
     * RecyclerView calls this overload. An empty payload list means a full bind, which happens for
     * new rows and for any change that produced no payload.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Payloads only carry header items; refresh the header pager in place
            val bundle = payloads.last() as Bundle
            // The key has to match the one written in DiffCallback.getChangePayload. A missing key
            // gives null, which becomes an empty list below.
            val items =
                bundle.getParcelableArrayList<HeaderViewItem>("HeaderItems")
            (holder as? CareViewHolder.HeaderPagerViewHolder)?.adapter?.differ?.submitList(
                (items ?: emptyList()).toList()
            )
        }
    }

    /**
     * viewType is the ordinal produced by getItemViewType. An out-of-range value throws
     * ArrayIndexOutOfBoundsException when indexing values().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when below is used as an expression over the enum, so adding a constant to
        // PlantCardViewItemType needs a matching branch here before this compiles.
        val itemType = PlantCardViewItemType.values()[viewType]
        val holder = when (itemType) {
            PlantCardViewItemType.NAME_PLATE -> {
                // Every branch inflates with attachToParent false, because RecyclerView attaches
                // the item view itself. The type argument has to match the binding class generated
                // for itemType.layoutId.
                val binding = DataBindingUtil.inflate<TextPairBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.SpeciesNameViewHolder(binding)
            }
            PlantCardViewItemType.PLANT_CARD_HEADER_VIEW_PAGER -> {
                val binding = DataBindingUtil.inflate<HeadersPagerBaseBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.HeaderPagerViewHolder(binding)
            }
            PlantCardViewItemType.EDIT_DETAILS_CARD -> {
                val binding = DataBindingUtil.inflate<TaskDetailBaseBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.GridViewHolder(binding)
            }
            PlantCardViewItemType.COMMUNITY_POSTS_CARD -> {
                val binding = DataBindingUtil.inflate<CommunityCardBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.CommunityViewHolder(binding)
            }
            PlantCardViewItemType.DIAGNOSE_CARD -> {
                val binding = DataBindingUtil.inflate<AvatarBindingBase>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.PlantAvatarViewHolder(binding)
            }
            PlantCardViewItemType.HEALTH_CARD -> {
                val binding = DataBindingUtil.inflate<InfoCardBase>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.HealthStatusViewHolder(binding)
            }
            PlantCardViewItemType.SUNSHINE_CARD -> {
                val binding = DataBindingUtil.inflate<SunshineCardBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.SunshineChartViewHolder(binding)
            }
            PlantCardViewItemType.HYDRATION_CARD -> {
                val binding = DataBindingUtil.inflate<HydrationBindingBase>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.HydrationViewHolder(binding)
            }
            PlantCardViewItemType.WEATHER_DETAILS_CARD -> {
                val binding = DataBindingUtil.inflate<PlantCardBinding2>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.WeatherViewHolder(binding)
            }
            PlantCardViewItemType.INDOOR_SUNLIGHT_CARD -> {
                val binding = DataBindingUtil.inflate<PlantDetailBinding2>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.SunlightViewHolder(binding)
            }
            PlantCardViewItemType.ABOUT_ME_CARD -> {
                val binding = DataBindingUtil.inflate<PlantDetailsBinding4>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.SpeciesInfoViewHolder(binding)
            }
            PlantCardViewItemType.TAXONOMY_CARD -> {
                val binding = DataBindingUtil.inflate<RecyclerSectionBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.TaxonomyViewHolder(binding)
            }
            // LOADING rows get PlaceholderViewHolder, whose bind branch does nothing.
            PlantCardViewItemType.LOADING -> {
                val binding = DataBindingUtil.inflate<EmptyBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.PlaceholderViewHolder(binding)
            }
            PlantCardViewItemType.INDOOR_SUNLIGHT_PAYWALL -> {
                val binding = DataBindingUtil.inflate<FrameTextBinding2>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.FooterActionViewHolder(
                    binding
                )
            }
            PlantCardViewItemType.HYDRATION_PAYWALL -> {
                val binding = DataBindingUtil.inflate<FrameTextBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.HeaderActionViewHolder(binding)
            }
            PlantCardViewItemType.SUNSHINE_PAYWALL -> {
                val binding = DataBindingUtil.inflate<FrameLabelBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.SunshineSummaryViewHolder(binding)
            }
            PlantCardViewItemType.SHARE_FEEDBACK_CARD -> {
                val binding = DataBindingUtil.inflate<GroupBaseBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.SpacerViewHolder(binding)
            }
            PlantCardViewItemType.ABOUT_ME_NO_SPECIES_CARD -> {
                val binding = DataBindingUtil.inflate<DetailCardBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.InfoBannerViewHolder(binding)
            }
            PlantCardViewItemType.TIPS_CARD -> {
                val binding = DataBindingUtil.inflate<PlantDetailsBinding3>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.TipsPagerViewHolder(binding)
            }
            // Unlike the other holders, this one receives its callbacks when it is created, so
            // they stay fixed for the holder's lifetime. Binding passes only the GuidesHeader row.
            PlantCardViewItemType.GUIDES_HEADER -> {
                val binding = DataBindingUtil.inflate<DualButtonBindingBase>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.ToggleViewHolder(
                    binding,
                    listener::hideErrorState,
                    listener::retry,
                )
            }
            PlantCardViewItemType.GUIDE_ITEM -> {
                val binding = DataBindingUtil.inflate<ListItemBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.ChipViewHolder(binding)
            }
            // TIMELINE_EVENTS_CARD creates LoadingViewHolder, whose bind branch is empty.
            PlantCardViewItemType.TIMELINE_EVENTS_CARD -> {
                val binding = DataBindingUtil.inflate<ImageListBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.LoadingViewHolder(binding)
            }
            PlantCardViewItemType.FERTILIZER_CARD -> {
                val binding = DataBindingUtil.inflate<PlantDetailBinding4>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.FertilizerViewHolder(binding)
            }
            PlantCardViewItemType.SPECIES_INFO -> {
                val binding = DataBindingUtil.inflate<ActionCardBinding2>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.PlantCardViewHolder(binding)
            }
            PlantCardViewItemType.SPECIES_ACCURACY -> {
                val binding = DataBindingUtil.inflate<ActionCardBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.PlantImagesViewHolder(binding)
            }
            PlantCardViewItemType.SPECIES_SCAN_METADATA -> {
                val binding = DataBindingUtil.inflate<AbstractTextBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.ShimmerViewHolder(binding)
            }
            PlantCardViewItemType.SPECIES_BADGES -> {
                val binding = DataBindingUtil.inflate<LottieStatusBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.WaterBlobViewHolder(binding)
            }
            PlantCardViewItemType.SPECIES_CARD_DIALOG -> {
                val binding = DataBindingUtil.inflate<SpeciesResultBaseBinding>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.DividerViewHolder(binding)
            }
            // SPECIES_CARD_DIALOG_EMPTY rows use FooterViewHolder, which binds only click
            // listeners and reads nothing from the row.
            PlantCardViewItemType.SPECIES_CARD_DIALOG_EMPTY -> {
                val binding = DataBindingUtil.inflate<ActionBarBindingBase>(
                    inflater, itemType.layoutId, parent, false
                )
                CareViewHolder.FooterViewHolder(binding)
            }
        }
        return holder
    }

    /**
     * areItemsTheSame matches old and new rows by id to find moves, inserts and removals. For
     * matched pairs, areContentsTheSame decides whether a rebind is needed. getChangePayload is
     * asked only for pairs that match by id but differ in content.
     */
    class DiffCallback : DiffUtil.ItemCallback<PlantCardViewItem>() {
        override fun areContentsTheSame(
            oldItem: PlantCardViewItem,
            newItem: PlantCardViewItem
        ): Boolean {
            // Headers count as unchanged while every item keeps its tamagotchi and photo
            if (oldItem is PlantCardViewItem.Header && newItem is PlantCardViewItem.Header) {
                // Headers with different item counts always count as changed, and getChangePayload
                // then returns null, so such headers get a full rebind.
                if (oldItem.items.size != newItem.items.size) return false
                // For each new item, indexOf finds its first equal position in the new list, and
                // the old item at that position is compared on tamagotchi and photo. For example,
                // new [A, B] against old [A', B'] compares A with A' and B with B'. Equal new
                // items all map to the first one's index.
                return newItem.items.all {
                    it.tamagotchi == oldItem.items[newItem.items.indexOf(it)].tamagotchi && it.photo == oldItem.items[newItem.items.indexOf(
                        it
                    )].photo
                }
            }
            // Every other row type depends on its own equals. Any difference there leads to
            // getChangePayload returning null and a full rebind.
            return (oldItem == newItem)
        }

        override fun areItemsTheSame(
            oldItem: PlantCardViewItem,
            newItem: PlantCardViewItem
        ): Boolean {
            // Only id is compared, so two rows of different types with the same id count as the
            // same row.
            return oldItem.id == newItem.id
        }

        override fun getChangePayload(
            oldItem: PlantCardViewItem,
            newItem: PlantCardViewItem
        ): Any? {
            // A payload is built only for header pairs whose item counts match, which is the case
            // areContentsTheSame lets through as changed when a tamagotchi or photo differs. Every
            // other change returns null.
            return if ((oldItem is PlantCardViewItem.Header && newItem is PlantCardViewItem.Header) && (oldItem.items.size == newItem.items.size)) {
                // The Bundle carries the whole new header list under the key that the payload
                // branch of onBindViewHolder reads back.
                Bundle().apply {
                    val list = newItem.items
                    // putParcelableArrayList needs an ArrayList, so the list is copied into one.
                    // The items are read back as HeaderViewItem, which must be Parcelable.
                    putParcelableArrayList(
                        "HeaderItems",
                        ArrayList(list)
                    )
                };
            } else null
        }
    }

}

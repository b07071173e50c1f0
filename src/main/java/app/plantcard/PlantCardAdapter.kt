/*
 * Shows a plant's care cards in a RecyclerView, one view holder per kind of card. The list lives
 * in an AsyncListDiffer. getItemViewType turns each item's type enum into its ordinal, and
 * onCreateViewHolder turns that ordinal back into the matching binding and holder.
 * onBindViewHolder casts the item to the subtype that belongs with that holder and passes in
 * callbacks, most of them wrapper objects built with this adapter. The fertilizer card is built
 * inline: it sets view visibility from the item's call-to-action, lays out a one-year season
 * timeline with month labels and bar widths, and adds one dot view per past or upcoming
 * fertilizing date. A bind that carries payloads only refreshes the header pager's images from a
 * Bundle.
 */
package app.plantcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionCardBinding
import app.databinding.ActionCardBinding2
import app.databinding.ActionBarBindingBase
import app.databinding.AbstractTextBinding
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
import app.databinding.LottieStatusBinding
import app.databinding.ListItemBinding
import app.databinding.PlantCardBinding2
import app.databinding.PlantDetailBinding2
import app.databinding.PlantDetailBinding4
import app.databinding.PlantDetailsBinding3
import app.databinding.RecyclerSectionBinding
import app.databinding.SpeciesResultBaseBinding
import app.databinding.SunshineCardBinding
import app.databinding.TaskDetailBaseBinding
import app.databinding.TextPairBinding
import app.cyvato.PlantSettingAction
import greg.io.care_app_android.R
import androidx.databinding.DataBindingUtil
import greg.io.care_app_android.ui.plantcard.HeaderViewItem
import greg.io.care_app_android.ui.plantcard.PlantCardFragment
import greg.io.care_app_android.ui.plantcard.PlantCardViewItemType
import greg.io.care_app_android.ui.plantcard.PlantCardViewItemType.*
import greg.io.models.plant.FertilizerInfoItem
import app.util.dateFormatter
import timeutil.DateChecks
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * The adapter keeps no list field of its own. Contents arrive only through differ.submitList, and
 * the two constructor values become the public properties below.
 */
class PlantCardAdapter(
    listener: PlantCardFragment.CardListener,
    timelineListener: PlantActionCallbacks
) :
    RecyclerView.Adapter<CareViewHolder>() {
    /**
     * Gets the card-level actions bound inline below: edit, refresh, scroll to top, the fertilizer
     * taps, timeline opening, and the guides header buttons set in onCreateViewHolder.
     */
    val listener: PlantCardFragment.CardListener = listener
    /**
     * Each timeline events card bind hands this to a new TimelineAdapter. It is not used anywhere
     * else in this adapter.
     */
    val timelineListener: PlantActionCallbacks = timelineListener
    /**
     * The item count, view types and bound items are all read from differ.currentList. Any change
     * must therefore go through submitList, which diffs on a background thread with
     * TimelineDiffCallback and then dispatches the updates to this adapter.
     */
    val differ = AsyncListDiffer<PlantCardViewItem>(this, TimelineDiffCallback())
    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The ordinal returned here is the viewType that onCreateViewHolder indexes into
     * PlantCardViewItemType.values(). An item whose viewItemType is null throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].viewItemType!!.ordinal
    }

    /**
     * The holder class was chosen from the item's view type, so each branch casts the item to the
     * subtype for that card. If an item's viewItemType does not match its class, the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: CareViewHolder, position: Int) {
        val cardItem: PlantCardViewItem = differ.currentList[position]
        when (holder) {
            is CareViewHolder.SpeciesNameViewHolder -> {
                // The second argument is a callback wrapper built around this adapter. The same
                // pattern repeats in most branches below.
                holder.bind(cardItem as PlantCardViewItem.NamePlate, FullProfileClickLambda(this))
            }
            is CareViewHolder.HeaderPagerViewHolder -> {
                holder.bind(cardItem as PlantCardViewItem.Header, PageSelectedLambda(this), ForwardNoArgCallbackB(this))
            }
            is CareViewHolder.CommunityViewHolder -> {
                holder.bind(cardItem as PlantCardViewItem.CommunityPostsCard, HashtagSelectedLambda(this), PlantIdPairLambda(this))
            }
            is CareViewHolder.GridViewHolder -> holder.bind(cardItem as PlantCardViewItem.EditDetailsCard) { listener.onPlantEditClicked() }
            is CareViewHolder.PlantAvatarViewHolder -> holder.bind(cardItem as PlantCardViewItem.DiagnoseCard, PlantReminderCallback(this), PlantIdViewLambda(this))
            is CareViewHolder.HealthStatusViewHolder -> {
                holder.bind(
                    cardItem as PlantCardViewItem.HealthDetailsCard,
                    PlantBubbleMessageLambda(this),
                    PlantIdSelectLambda(this),
                    ForwardStringCallback(this)
                )
            }
            is CareViewHolder.SunshineChartViewHolder -> {
                holder.bind(cardItem as PlantCardViewItem.SunshineCard)
            }
            is CareViewHolder.SunshineSummaryViewHolder -> {
                holder.bind(cardItem as PlantCardViewItem.SunshinePaywall, ForwardEntryPointCallback(this))
            }
            is CareViewHolder.HeaderActionViewHolder -> {
                holder.bind(
                    (cardItem as PlantCardViewItem.HydrationPaywall).guideItem, EntryPointLambda(this), GuideSelectedLambda(this))
            }
            is CareViewHolder.FooterActionViewHolder -> {
                holder.bind(
                    (cardItem as PlantCardViewItem.IndoorSunlightPaywall).guideItem, EntryPointAltLambda(this), GuideSelectedLambda2(this))
            }
            is CareViewHolder.HydrationViewHolder -> holder.bind(cardItem as PlantCardViewItem.HydrationCard, GuideSelectedAltLambda(this))
            is CareViewHolder.WeatherViewHolder -> {
                // Any action the weather card raises through this lambda scrolls the host list
                // back to the top.
                holder.bind(cardItem as PlantCardViewItem.WeatherDetailsCard) { listener.scrollToTop() }
            }
            is CareViewHolder.SunlightViewHolder -> {
                // The first lambda forwards to listener.onRefresh(), and the third handles guide
                // selection.
                holder.bind(cardItem as PlantCardViewItem.IndoorSunlightCard,
                    { listener.onRefresh() }, GuideSelectedThirdLambda(this))
            }
            is CareViewHolder.SpeciesInfoViewHolder -> {
                holder.bind(cardItem as PlantCardViewItem.AboutMeCard)
            }
            is CareViewHolder.TaxonomyViewHolder -> {
                holder.bind(cardItem as PlantCardViewItem.TaxonomyCard)
            }
            is CareViewHolder.SpacerViewHolder -> {
                // This holder is bound to no item data. Its whole group view acts as one share
                // button.
                val share = ShareClickLambda(this)
                holder.bindings.group.setOnClickListener { share() }
            }
            is CareViewHolder.InfoBannerViewHolder -> {
                holder.bind(cardItem as PlantCardViewItem.NoSpecies, PlantIdCallbackLambda(this), PlantIdCallback(this))
            }
            is CareViewHolder.ToggleViewHolder -> holder.bind(cardItem as PlantCardViewItem.GuidesHeader)
            is CareViewHolder.ChipViewHolder -> {
                holder.bind(
                    cardItem as PlantCardViewItem.GuideItem,
                    GuideSelectLambda(this)
                )
            }
            is CareViewHolder.TipsPagerViewHolder -> {
                // The cast item is kept in a val because TipTypeSelectionHandler also needs it,
                // not just the holder.
                val tipsCard = cardItem as PlantCardViewItem.TipsCard
                holder.bind(tipsCard,
                    { listener.onCareSaved() },
                    TipTypeSelectionHandler(this, tipsCard)) {
                    // The trailing lambda opens plant editing, the same action the edit details
                    // card uses.
                    listener.onPlantEditClicked()
                }
            }
            is CareViewHolder.PlaceholderViewHolder -> Unit
            is CareViewHolder.LoadingViewHolder -> {
                // Timeline events card. Every bind builds a new TimelineAdapter and
                // LinearLayoutManager and replaces whatever a recycled holder's inner list used
                // before.
                val item = cardItem as PlantCardViewItem.TimelineCard
                val logTap: () -> Unit = NameUpdateAction(item, this)
                // The card argument is ignored. Any tap just asks the listener to open the
                // timeline.
                val openEvents: (PlantCardViewItem.TimelineCard) -> Unit = { listener.openTimeline() }
                val factory = timelineListener
                val adapter = TimelineAdapter(factory)
                holder.bindings.itemsRecycler.apply {
                    this.adapter = adapter
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }
                // The events go to the inner differ with no commit callback, so the inner list
                // fills in asynchronously after this bind returns.
                adapter.differ.submitList(item.timelineEvents, null)
                holder.bindings.thumbnailImage.setOnClickListener { openEvents(item) }
                // This handler runs NameUpdateAction, which holds the item and this adapter.
                holder.bindings.statusText.setOnClickListener { logTap.invoke() }
            }
            is CareViewHolder.FertilizerViewHolder -> {
                // Fertilizer card, bound fully inline. Every view's visibility is set on each
                // bind, so a recycled holder keeps no state from the card it showed before.
                val fertilizerItem = cardItem as PlantCardViewItem.FertilizerCard
                val enableReminders: (String) -> Unit = FertilizerSelectedLambda(this)
                val openGuide: (PlantCardViewItem.GuideItem) -> Unit = GuideSelectedCallback(this)
                // Both of these lambdas take the adapter position but ignore it. The listener
                // methods they call take no arguments.
                val clearFerty: (Int) -> Unit = { listener.onUndoFertilizeClicked() }
                val markFertilized: (Int) -> Unit = { listener.onFertilizeTaskClicked() }
                val selectType: (String) -> Unit = FertilizerTypeLambda(this)
                val setLocation: () -> Unit = { listener.scrollToTop() }
                val tipItem: FertilizerInfoItem? = fertilizerItem.item
                // Both flags compare the item's cta string with PlantSettingAction constant names.
                // When tipItem is null, both are false.
                val needsClimateSetting = tipItem?.cta == PlantSettingAction.enable_reminders.name
                val needsLocationSetting = tipItem?.cta == PlantSettingAction.set_location.name
                holder.bindings.apply {
                    // The title picks the grow-light wording only when the card's isGrowLight flag
                    // is set.
                    titleText.text =
                        if (fertilizerItem.isGrowLight) root.resources.getString(R.string.growing_season_grow_light)
                        else root.resources.getString(R.string.growing_season)
                    val actionLabelText = root.resources.getString(R.string.mark_as_done)
                    labelText.text = actionLabelText
                    // Both progress indicators are always hidden on this card.
                    loadingBar.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    val lastFertilizeDate = tipItem?.pastFertilizeDates?.lastOrNull()
                    // This needs a last date in the list that DateChecks.isRecent accepts, and no
                    // climate setting pending. In that case valueText takes the place of
                    // labelText.
                    val showRecentlyFertilized =
                        lastFertilizeDate != null && DateChecks.isRecent(lastFertilizeDate) && !needsClimateSetting
                    if (showRecentlyFertilized) {
                        valueText.visibility = View.VISIBLE
                        labelText.visibility = View.GONE
                    } else {
                        valueText.visibility = View.GONE
                        labelText.visibility = View.VISIBLE
                    }
                    // When the climate setting is needed, firstGroup is shown instead of
                    // secondGroup, and the steps below also hide the fertilize history row and the
                    // icon.
                    if (needsClimateSetting) {
                        secondGroup.visibility = View.GONE
                        firstGroup.visibility = View.VISIBLE
                    } else {
                        secondGroup.visibility = View.VISIBLE
                        firstGroup.visibility = View.GONE
                    }
                    // This is true only when a date list exists and is empty. A null item or a
                    // null list gives false, so the history row below can still show.
                    val hideMarkFertilizedCta = tipItem?.pastFertilizeDates?.isEmpty() == true
                    if (!hideMarkFertilizedCta && !needsClimateSetting) {
                        statusText.visibility = View.VISIBLE
                        actionText.visibility = View.VISIBLE
                        // adapterPosition is read when the click happens, not at bind time, so the
                        // position is current even after the list has shifted.
                        statusText.setOnClickListener { clearFerty(holder.adapterPosition) }
                        // The last past date, formatted with the shared dateFormatter, fills the
                        // placeholder of the last fertilized string.
                        actionText.text = root.resources.getString(
                            R.string.last_fertilized_at_x,
                            lastFertilizeDate?.let { dateFormatter.format(it) })
                    } else {
                        statusText.visibility = View.GONE
                        actionText.visibility = View.GONE
                    }
                    // Both text fields are parsed from HTML when the strings are present and
                    // cleared to null when they are absent.
                    septenaryText.text = tipItem?.ctaHtml?.let { HtmlCompat.fromHtml(it, 0) }
                    subtitleText.text = tipItem?.descriptionHtml?.let { HtmlCompat.fromHtml(it, 0) }
                    bodyText.text = tipItem?.ctaHtml?.let { HtmlCompat.fromHtml(it, 0) }
                    // The switch reports the item's typeId to the enable-reminders wrapper.
                    enabledSwitch.setOnClickListener { enableReminders(fertilizerItem.item?.typeId.orEmpty()) }
                    // The guide link appears only when the card carries a guideItem. The run
                    // branch hides it again on recycled holders.
                    fertilizerItem.guideItem?.let { guideItem ->
                        senaryText.visibility = View.VISIBLE
                        senaryText.setOnClickListener {
                            openGuide(
                                guideItem
                            )
                        }
                    } ?: run {
                        senaryText.visibility = View.GONE
                    }
                    iconImage.apply {
                        // The type icon shows only when neither the location nor the climate
                        // setting is needed.
                        val showCta: Boolean = !needsLocationSetting && !needsClimateSetting
                        visibility = if (showCta) View.VISIBLE else View.GONE
                        setOnClickListener { selectType(fertilizerItem.item?.typeId.orEmpty()) }
                    }
                    // This overrides the mark_as_done text set above. When a location is needed,
                    // the same label becomes the set-location action.
                    labelText.apply {
                        text = if (needsLocationSetting) root.resources.getString(R.string.set_location)
                        else root.resources.getString(R.string.mark_as_done)
                        // The branch reuses the needsLocationSetting value captured at bind time.
                        setOnClickListener {
                            if (needsLocationSetting) {
                                setLocation.invoke()
                            } else {
                                markFertilized.invoke(holder.adapterPosition)
                            }
                        }
                    }
                    // A recommended item keeps the interval timeline visible even while the
                    // climate setting is pending.
                    val hasGuide = tipItem?.isRecommended == true
                    // The filling below needs tipItem, so when tipItem is null contentGroup is
                    // hidden and its points are cleared.
                    val showFertyIntervals = (hasGuide || !needsClimateSetting) && tipItem != null
                    if (showFertyIntervals) {
                        contentGroup.visibility = View.VISIBLE
                        if (tipItem != null) {
                            // A missing start or end falls back to today. If both are missing,
                            // fertyDays is 0 and the season bar has zero width.
                            val startDate = tipItem.rwStartDate ?: LocalDate.now()
                            val endDate = tipItem.rwEndDate ?: LocalDate.now()
                            val fertyDays = ChronoUnit.DAYS.between(startDate, endDate)
                            // The timeline spans one year centred on the middle of the season
                            val xFirstDate = startDate.plus(fertyDays / 2, ChronoUnit.DAYS)
                                .minus(182, ChronoUnit.DAYS)
                            // A date past the 15th rounds up to the following month, so the first
                            // label names the month nearest the axis start. For example, if
                            // xFirstDate falls on the 20th, the labels begin one month later. The
                            // later labels step two months at a time, and Month.plus wraps around
                            // past December.
                            val month = xFirstDate.dayOfMonth
                                .run { if (this > 15) xFirstDate.month.plus(1) else xFirstDate.month }
                            detailText.text = month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                            primaryText.text = month.plus(2).getDisplayName(TextStyle.SHORT, Locale.getDefault())
                            secondaryText.text = month.plus(4)
                                .getDisplayName(TextStyle.SHORT, Locale.getDefault())
                            tertiaryText.text = month.plus(6)
                                .getDisplayName(TextStyle.SHORT, Locale.getDefault())
                            quaternaryText.text = month.plus(8).getDisplayName(TextStyle.SHORT, Locale.getDefault())
                            quinaryText.text = month.plus(10).getDisplayName(
                                TextStyle.SHORT,
                                Locale.getDefault()
                            )

                            // Season length is measured in years, then scaled to the share of the
                            // screen width left after 64dp. For example, 184 days on a 400dp
                            // screen gives 0.504 × 336/400 ≈ 0.42 as the bar's percent width.
                            val numYears = ChronoUnit.DAYS.between(startDate, endDate).toDouble() / 365
                            val width =
                                (numYears * (root.resources.configuration.screenWidthDp - 64) / root.resources.configuration.screenWidthDp)
                            // matchConstraintPercentWidth only applies when the divider's width is
                            // a match-constraint dimension in the layout, and requestLayout makes
                            // the new value take effect.
                            val params = dividerView.layoutParams as ConstraintLayout.LayoutParams
                            params.matchConstraintPercentWidth = width.toFloat()
                            dividerView.requestLayout()

                            // Despite its name, year holds today's date. The footer bar's width
                            // shows how far today sits along the one-year axis.
                            val year = LocalDate.now()
                            val xStartDate = startDate.plus(fertyDays / 2, ChronoUnit.DAYS)
                                .minus(182, ChronoUnit.DAYS)
                            // This is today's offset from the axis start, in years. For example,
                            // 273 days is 0.748, which becomes 0.748 × 336/400 ≈ 0.63 on a 400dp
                            // screen.
                            val numDays = ChronoUnit.DAYS.between(xStartDate, year).toDouble() / 365
                            val width2 =
                                (numDays * (root.resources.configuration.screenWidthDp - 64) / root.resources.configuration.screenWidthDp)
                            val params2 = footerView.layoutParams as ConstraintLayout.LayoutParams
                            params2.matchConstraintPercentWidth = width2.toFloat()
                            footerView.requestLayout()

                            val inflater: LayoutInflater = LayoutInflater.from(root.context)
                            // The views collectFertilizerPoints returns are removed before new
                            // dots are added. Without this, rebinding a recycled holder would pile
                            // up dots from earlier binds.
                            CareViewHolder.FertilizerViewHolder.collectFertilizerPoints(rootLayout)
                                .forEach { rootLayout.removeView(it) }

                            // past fertilizing dates
                            tipItem.pastFertilizeDates.let { dates ->
                                val permutableDates = dates?.map {
                                    // Each date becomes its offset from the axis start as a
                                    // fraction of a year: 0 at the axis start, 0.5 about six
                                    // months later.
                                    ChronoUnit.DAYS.between(xStartDate, it).toDouble() / 365
                                } ?: listOf()
                                val indicatorRes = R.layout.past_fertilize_point
                                permutableDates.forEach {
                                    // A new ConstraintSet is built for every dot, and the dots are
                                    // added one at a time.
                                    val constraintSet = ConstraintSet()
                                    val infestationIndicator =
                                        inflater.inflate(indicatorRes, null, false)
                                    // ConstraintSet addresses views by id, so each inflated dot
                                    // needs a unique generated id before it can be constrained.
                                    infestationIndicator.id = View.generateViewId()
                                    infestationIndicator.tag = "IS_FERTILIZER_POINT"
                                    // Index 0 puts the dot first among rootLayout's children,
                                    // which means it is drawn beneath its siblings.
                                    rootLayout.addView(infestationIndicator, 0)
                                    // The clone happens after addView so the set already includes
                                    // the new dot. Cloning earlier would leave it without
                                    // constraints.
                                    constraintSet.clone(rootLayout)
                                    // Pinning top and bottom to topDivider's own edges centres the
                                    // dot vertically on the divider.
                                    constraintSet.connect(
                                        infestationIndicator.id,
                                        ConstraintSet.TOP,
                                        topDivider.id,
                                        ConstraintSet.TOP
                                    )
                                    constraintSet.connect(
                                        infestationIndicator.id,
                                        ConstraintSet.BOTTOM,
                                        topDivider.id,
                                        ConstraintSet.BOTTOM
                                    )
                                    // Pinning start and end to the divider's edges lets the
                                    // horizontal bias below place the dot along the divider's
                                    // width.
                                    constraintSet.connect(
                                        infestationIndicator.id,
                                        ConstraintSet.START,
                                        topDivider.id,
                                        ConstraintSet.START
                                    )
                                    constraintSet.connect(
                                        infestationIndicator.id,
                                        ConstraintSet.END,
                                        topDivider.id,
                                        ConstraintSet.END
                                    )
                                    // The fraction of a year becomes the bias. For example, 0.25
                                    // places the dot a quarter of the way along the divider.
                                    constraintSet.setHorizontalBias(infestationIndicator.id, it.toFloat())
                                    // Applying the set rewrites rootLayout's constraints so that
                                    // the dot just added takes its place.
                                    constraintSet.applyTo(rootLayout)
                                }
                            }

                            // upcoming fertilizing dates
                            tipItem.upcomingFertilizeDates.let { dates ->
                                val permutableDates = dates?.map {
                                    // Upcoming dates use the same year-fraction mapping as past
                                    // dates, measured from the same axis start.
                                    ChronoUnit.DAYS.between(xStartDate, it).toDouble() / 365
                                } ?: listOf()
                                // Only the inflated layout differs from the past-date loop. The
                                // tag is the same, so the removal above clears both kinds of dot.
                                val indicatorRes = R.layout.upcoming_fertilize_point
                                permutableDates.forEach {
                                    val constraintSet = ConstraintSet()
                                    val infestationIndicator =
                                        inflater.inflate(indicatorRes, null, false)
                                    infestationIndicator.id = View.generateViewId()
                                    infestationIndicator.tag = "IS_FERTILIZER_POINT"
                                    rootLayout.addView(infestationIndicator, 0)
                                    constraintSet.clone(rootLayout)
                                    constraintSet.connect(
                                        infestationIndicator.id,
                                        ConstraintSet.TOP,
                                        topDivider.id,
                                        ConstraintSet.TOP
                                    )
                                    constraintSet.connect(
                                        infestationIndicator.id,
                                        ConstraintSet.BOTTOM,
                                        topDivider.id,
                                        ConstraintSet.BOTTOM
                                    )
                                    constraintSet.connect(
                                        infestationIndicator.id,
                                        ConstraintSet.START,
                                        topDivider.id,
                                        ConstraintSet.START
                                    )
                                    constraintSet.connect(
                                        infestationIndicator.id,
                                        ConstraintSet.END,
                                        topDivider.id,
                                        ConstraintSet.END
                                    )
                                    constraintSet.setHorizontalBias(infestationIndicator.id, it.toFloat())
                                    constraintSet.applyTo(rootLayout)
                                }
                            }
                        }
                    } else {
                        // When the timeline is not shown, the old dots are still removed, so a
                        // hidden group on a recycled holder carries no stale points.
                        CareViewHolder.FertilizerViewHolder.collectFertilizerPoints(rootLayout)
                            .forEach { rootLayout.removeView(it) }
                        contentGroup.visibility = View.GONE
                    }
                }
            }
            is CareViewHolder.PlantImagesViewHolder -> {
                // Every callback passed here is a no-op, so taps inside this card trigger nothing
                // from this adapter.
                holder.bind(cardItem as PlantCardViewItem.SpeciesAccuracy, {}, {}) {}
            }
            is CareViewHolder.PlantCardViewHolder -> {
                holder.bind(cardItem as PlantCardViewItem.SpeciesInfoHeader) {}
            }
            is CareViewHolder.ShimmerViewHolder -> {
                // The cast only checks the item's type and throws if it fails. Both texts are
                // cleared rather than filled from the item.
                cardItem as PlantCardViewItem.SpeciesScanMetadata
                holder.apply {
                    bindings.apply {
                        primaryText.text = null
                        secondaryText.text = null
                    }
                }
            }
            is CareViewHolder.WaterBlobViewHolder -> {
                holder.bind(cardItem as PlantCardViewItem.SpeciesCardBadges)
            }
            is CareViewHolder.DividerViewHolder -> Unit
            is CareViewHolder.FooterViewHolder -> Unit
        }
    }

    override fun onBindViewHolder(
        holder: CareViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full bind. Otherwise only the last (newest) payload is read and cast to Bundle,
        // so any other payload type throws. Only header pager holders react, and every other
        // holder keeps its old contents on a payload-only change.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // A payload that is not a Bundle throws here, as noted above.
            val animatedBundle = payloads.last() as Bundle
            // A missing "HeaderItems" key gives null, which orEmpty turns into an empty list. That
            // clears the pager.
            val headerImages =
                animatedBundle.getParcelableArrayList<HeaderViewItem>("HeaderItems")
                    .orEmpty()
            // The safe calls skip the update when the holder is not a header pager or has no inner
            // adapter. The new images go to the inner differ without rebinding the outer card.
            val animatedHeaderItems = headerImages.toList()
            (holder as? CareViewHolder.HeaderPagerViewHolder)?.adapter?.differ?.submitList(
                animatedHeaderItems,
                null
            )
        }

    }

    /**
     * viewType is always an ordinal from getItemViewType, so values()[viewType] gets the enum
     * back. Each constant pairs with one generated binding and one holder class, and the branch
     * chosen here must agree with the cast in onBindViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CareViewHolder {
        // The inflater comes from the parent's context, and each binding is inflated with
        // attachToRoot false, as RecyclerView requires.
        val inflater = LayoutInflater.from(parent.context)
        return when (PlantCardViewItemType.values()[viewType]) {
            NAME_PLATE -> CareViewHolder.SpeciesNameViewHolder(TextPairBinding.inflate(inflater, parent, false))
            PLANT_CARD_HEADER_VIEW_PAGER -> CareViewHolder.HeaderPagerViewHolder(HeadersPagerBaseBinding.inflate(inflater, parent, false))
            EDIT_DETAILS_CARD -> CareViewHolder.GridViewHolder(TaskDetailBaseBinding.inflate(inflater, parent, false))
            DIAGNOSE_CARD -> CareViewHolder.PlantAvatarViewHolder(AvatarBindingBase.inflate(inflater, parent, false))
            HEALTH_CARD -> CareViewHolder.HealthStatusViewHolder(InfoCardBase.inflate(inflater, parent, false))
            SUNSHINE_CARD -> CareViewHolder.SunshineChartViewHolder(SunshineCardBinding.inflate(inflater, parent, false))
            HYDRATION_CARD -> CareViewHolder.HydrationViewHolder(HydrationBindingBase.inflate(inflater, parent, false))
            WEATHER_DETAILS_CARD -> CareViewHolder.WeatherViewHolder(PlantCardBinding2.inflate(inflater, parent, false))
            INDOOR_SUNLIGHT_CARD -> CareViewHolder.SunlightViewHolder(PlantDetailBinding2.inflate(inflater, parent, false))
            SUNSHINE_PAYWALL -> CareViewHolder.SunshineSummaryViewHolder(FrameLabelBinding.inflate(inflater, parent, false))
            TAXONOMY_CARD -> CareViewHolder.TaxonomyViewHolder(RecyclerSectionBinding.inflate(inflater, parent, false))
            // This card is inflated through DataBindingUtil with the layout id stored on the enum
            // constant, unlike the static inflate calls used for the other cards.
            ABOUT_ME_CARD ->
                CareViewHolder.SpeciesInfoViewHolder(DataBindingUtil.inflate(inflater, ABOUT_ME_CARD.layoutId, parent, false))
            INDOOR_SUNLIGHT_PAYWALL -> CareViewHolder.FooterActionViewHolder(FrameTextBinding2.inflate(inflater, parent, false))
            HYDRATION_PAYWALL -> CareViewHolder.HeaderActionViewHolder(FrameTextBinding.inflate(inflater, parent, false))
            SHARE_FEEDBACK_CARD -> CareViewHolder.SpacerViewHolder(GroupBaseBinding.inflate(inflater, parent, false))
            COMMUNITY_POSTS_CARD -> CareViewHolder.CommunityViewHolder(CommunityCardBinding.inflate(inflater, parent, false))
            ABOUT_ME_NO_SPECIES_CARD -> CareViewHolder.InfoBannerViewHolder(DetailCardBinding.inflate(inflater, parent, false))
            // LOADING maps to PlaceholderViewHolder, which onBindViewHolder leaves unbound.
            LOADING -> CareViewHolder.PlaceholderViewHolder(EmptyBinding.inflate(inflater, parent, false))
            TIPS_CARD -> CareViewHolder.TipsPagerViewHolder(PlantDetailsBinding3.inflate(inflater, parent, false))
            // These two callbacks are fixed when the holder is created rather than at bind time,
            // so they stay the same for the holder's whole lifetime. The first expands the guides
            // and the second retries.
            GUIDES_HEADER -> CareViewHolder.ToggleViewHolder(
                DualButtonBindingBase.inflate(inflater, parent, false),
                {
                    listener.expandGuides()
                }
            ) { listener.retry() }
            GUIDE_ITEM -> CareViewHolder.ChipViewHolder(ListItemBinding.inflate(inflater, parent, false))
            // Timeline events cards use LoadingViewHolder, whose binding provides the
            // itemsRecycler, thumbnailImage and statusText used in the bind above.
            TIMELINE_EVENTS_CARD -> CareViewHolder.LoadingViewHolder(ImageListBinding.inflate(inflater, parent, false))
            // FertilizerViewHolder's binding supplies rootLayout, topDivider and the bar views
            // that the inline fertilizer bind positions.
            FERTILIZER_CARD -> CareViewHolder.FertilizerViewHolder(PlantDetailBinding4.inflate(inflater, parent, false))
            SPECIES_INFO -> CareViewHolder.PlantCardViewHolder(ActionCardBinding2.inflate(inflater, parent, false))
            SPECIES_ACCURACY -> CareViewHolder.PlantImagesViewHolder(ActionCardBinding.inflate(inflater, parent, false))
            SPECIES_SCAN_METADATA -> CareViewHolder.ShimmerViewHolder(AbstractTextBinding.inflate(inflater, parent, false))
            SPECIES_BADGES -> CareViewHolder.WaterBlobViewHolder(LottieStatusBinding.inflate(inflater, parent, false))
            // Both dialog card types get holders that onBindViewHolder never fills.
            SPECIES_CARD_DIALOG -> CareViewHolder.DividerViewHolder(SpeciesResultBaseBinding.inflate(inflater, parent, false))
            SPECIES_CARD_DIALOG_EMPTY -> CareViewHolder.FooterViewHolder(ActionBarBindingBase.inflate(inflater, parent, false))
        }
    }
}

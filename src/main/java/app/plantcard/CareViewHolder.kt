/*
 * Turns each kind of plant card row into views: every nested subclass wraps one generated view
 * binding, and most of them expose a bind method. That method takes the matching PlantCardViewItem
 * subtype plus click callbacks, writes texts, images and visibility, and attaches listeners that
 * call those callbacks. The RecyclerView reuses holders, so many bind methods set visibility in
 * both directions and replace their listeners on every call. A few holders keep state across
 * binds: nested adapters created once per holder, a per-holder expand flag, the chart series read
 * by the axis formatter, and the header pager's first-bind flag and registered page callback.
 * ToggleViewHolder and the two pager holders do their wiring once at construction, so their bind
 * methods only update content.
 */
package app.plantcard

import android.graphics.PorterDuff
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.*
import app.extensions.animationPath
import app.extensions.fallbackDrawable
import app.extensions.linkify
import app.extensions.stringResFor
import app.pager.TipsPageTransformer
import app.cyvato.NotificationKind
import app.util.*
import coil.load
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import androidx.viewbinding.ViewBinding
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.CareDetailsTypeInfo
import greg.io.care_app_android.ui.plantcard.HydrationView
import greg.io.models.plant.PlantDtoV2
import java.time.temporal.ChronoUnit

/**
 * Common base that hands the binding's root view to RecyclerView.ViewHolder as itemView. It
 * declares no bind method, so each subclass defines its own bind signature and the caller must
 * know the concrete type before it can bind.
 */
abstract class CareViewHolder(
    binding: ViewBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These four holders, like LoadingViewHolder and both spacer holders further down, have no
     * bind method. Nothing in this file writes to their views, so they show their layout exactly
     * as inflated.
     */
    class PlaceholderViewHolder(binding: EmptyBinding) : CareViewHolder(binding)

    class ShimmerViewHolder(val bindings: AbstractTextBinding) : CareViewHolder(bindings)

    class DividerViewHolder(val bindings: SpeciesResultBaseBinding) : CareViewHolder(bindings)

    class FooterViewHolder(val binding: ActionBarBindingBase) : CareViewHolder(binding)

    class HeaderActionViewHolder(val bindings: FrameTextBinding) : CareViewHolder(bindings) {

        /**
         * When item is null, the text view is collapsed with GONE so it takes no space, and no
         * guide listener is attached. The container click is wired either way.
         */
        fun bind(
            item: PlantCardViewItem.GuideItem?,
            onClick: (String) -> Unit,
            onGuideClick: (PlantCardViewItem.GuideItem) -> Unit
        ) {
            // Reassigned on every bind so a recycled holder never keeps a listener from an earlier
            // row. The first argument is a constant that this holder passes and the footer variant
            // replaces.
            bindings.container.setOnClickListener(CtaClickListener(0, onClick))
            bindings.textView.apply {
                // Both branches set visibility explicitly, because a recycled view may still be
                // hidden or shown from its previous item.
                if (item != null) {
                    visibility = View.VISIBLE
                    setOnClickListener(GuideClickListener(onGuideClick, item, 3))
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    class FooterActionViewHolder(val bindings: FrameTextBinding2) : CareViewHolder(bindings) {

        /**
         * Same shape as HeaderActionViewHolder, but it uses messageText and passes different
         * constants to the two click listeners, so both rows can reuse the same listener classes.
         */
        fun bind(
            item: PlantCardViewItem.GuideItem?,
            onClick: (String) -> Unit,
            onGuideClick: (PlantCardViewItem.GuideItem) -> Unit
        ) {
            bindings.container.setOnClickListener(CtaClickListener(1, onClick))
            bindings.messageText.apply {
                if (item != null) {
                    visibility = View.VISIBLE
                    setOnClickListener(GuideClickListener(onGuideClick, item, 2))
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    class PlantImagesViewHolder(val bindings: ActionCardBinding) : CareViewHolder(bindings) {

        /**
         * Fills two image slots from the species photo list and forwards three separate taps to
         * onA, onB and onC, which carry no arguments.
         */
        fun bind(
            item: PlantCardViewItem.SpeciesAccuracy,
            onA: () -> Unit,
            onB: () -> Unit,
            onC: () -> Unit
        ) {
            with(bindings.icon) {
                // firstOrNull and getOrNull(1) keep a list with zero or one photo from throwing.
                // The missing slot is loaded with null and keeps the plant placeholder configured
                // in the request.
                val icon = item.speciesInfo?.photos?.firstOrNull()
                load(icon) {
                    placeholder(R.drawable.plant)
                    applyRoundedCorners(bindings.root.context)
                }
            }
            // The second image is looked up by id on the root instead of through a binding field.
            // The !! throws if the layout has no view with that id.
            with(bindings.root.findViewById<ImageView>(R.id.plant_image_b)!!) {
                val icon = item.speciesInfo?.photos?.getOrNull(1)
                load(icon) {
                    placeholder(R.drawable.plant)
                    applyRoundedCorners(bindings.root.context)
                }
            }
            // Three different views get three different callbacks, and none of them receives the
            // item, so the caller must already know which card was bound.
            bindings.detail.setOnClickListener { onA() }
            bindings.subtitle.setOnClickListener { onB() }
            bindings.actionButton.setOnClickListener { onC() }
        }
    }

    class PlantCardViewHolder(val bindings: ActionCardBinding2) : CareViewHolder(bindings) {

        /**
         * Shows the species thumbnail, name and genus, and drives the add-to-schedule button
         * through three mutually exclusive states.
         */
        fun bind(
            item: PlantCardViewItem.SpeciesInfoHeader,
            onAddClick: () -> Unit,
        ) {
            val context = bindings.root.context
            bindings.expandIcon.load(item.speciesThumbnailAvatar) {
                placeholder(R.drawable.plant)
                applyRoundedCorners(bindings.root.context)
            }
            bindings.actionButton.apply {
                // The order of the cases decides precedence: an alternate species hides the button
                // even when added is true. Only when neither flag is set does the button call
                // onAddClick.
                when {
                    item.fromAlternateSpecies -> {
                        this.isGone = true
                    }
                    item.added -> {
                        this.isVisible = true
                        this.text = context.getString(R.string.added_to_care_schedule_check)
                        this.isEnabled = false
                        // An empty listener replaces any onAddClick left over from a previous
                        // bind, so a disabled added button does nothing even if it still receives
                        // a click event.
                        this.setOnClickListener { }
                    }
                    else -> {
                        this.isVisible = true
                        text = context.getString(R.string.add_to_care_schedule)
                        this.isEnabled = true
                        this.setOnClickListener { onAddClick() }
                    }
                }
            }
            // The species name goes to descriptionText and the genus to titleText. When
            // speciesInfo is null both fields are cleared to null.
            val speciesInfo = item.speciesInfo
            bindings.descriptionText.text = speciesInfo?.name
            bindings.titleText.text = speciesInfo?.genus
        }
    }

    /**
     * The two click handlers are taken as constructor parameters rather than bind arguments
     * because they do not depend on the bound item.
     */
    class ToggleViewHolder(
        val bindings: DualButtonBindingBase,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
    ) : CareViewHolder(bindings) {

        /**
         * Runs once per holder; bind only swaps which button is shown.
         */
        init {
            bindings.apply {
                primaryButton.setOnClickListener { onPrimaryClick() }
                secondaryButton.setOnClickListener { onSecondaryClick() }
            }
        }

        fun bind(
            item: PlantCardViewItem.GuidesHeader,
        ) {
            // Exactly one button is visible at a time. The other is made INVISIBLE rather than
            // GONE, so it keeps its space and the visible button stays in place when the state
            // flips.
            when {
                item.expanded -> {
                    bindings.secondaryButton.isVisible = true
                    bindings.primaryButton.isInvisible = true
                }
                else -> {
                    bindings.secondaryButton.isInvisible = true
                    bindings.primaryButton.isVisible = true
                }
            }
        }
    }

    /**
     * Holds no binding logic. Its companion offers a tree walk that finds views whose tag equals
     * the IS_FERTILIZER_POINT string.
     */
    class FertilizerViewHolder(val bindings: PlantDetailBinding4) : CareViewHolder(bindings) {
        companion object {
            const val IS_FERTILIZER_POINT = "IS_FERTILIZER_POINT"

            // Recursively collects all child views tagged as fertilizer points.
            fun collectFertilizerPoints(group: ViewGroup): ArrayList<View> {
                // Every recursion level builds a fresh list, and its results are appended to the
                // caller's list.
                val array = ArrayList<View>()

                for (i in 0 until group.childCount) {
                    val view = group.getChildAt(i)

                    // Descendants are collected before the child itself is checked, so the order
                    // is depth first with children ahead of their parent. Example: a tagged group
                    // A holding a tagged view B yields [B, A]. The recursion is as deep as the
                    // view nesting.
                    if (view is ViewGroup) {
                        array.addAll(collectFertilizerPoints(view))
                    }
                    if (view.tag != null && view.tag == IS_FERTILIZER_POINT) {
                        array.add(view)
                    }
                }

                return array
            }
        }
    }

    class PlantAvatarViewHolder(
        val bindings: AvatarBindingBase,
    ) : CareViewHolder(bindings) {

        /**
         * The subtitle only toggles visibility; its click handler is attached whether or not it is
         * shown.
         */
        fun bind(
            item: PlantCardViewItem.DiagnoseCard,
            onPlantClick: (PlantDtoV2, Boolean) -> Unit,
            onSwitch: (String) -> Unit,
        ) {
            if (item.showHealthCheck) {
                bindings.subtitleText.isVisible = true
            } else {
                bindings.subtitleText.isGone = true
            }
            // The plant id is turned into a String before it reaches onSwitch, so the caller
            // receives text whatever the id's type is.
            bindings.subtitleText.setOnClickListener { onSwitch(item.plant.id.toString()) }

            with(bindings.avatarImage) {
                val avatar = item.plant.photo
                load(avatar) {
                    applyRoundedCorners(bindings.root.context)
                }
            }
            // The title click passes the whole plant together with the item's paywall flag,
            // leaving it to the caller to decide what a paywalled plant opens.
            bindings.titleText.run {
                setOnClickListener {
                    onPlantClick(item.plant, item.isPaywalled)
                }
            }
        }
    }

    class InfoBannerViewHolder(
        val bindings: DetailCardBinding,
    ) : CareViewHolder(bindings) {

        /**
         * The item's title and label are string resource ids, resolved here with getString. The
         * icon is handed straight to the image loader.
         */
        fun bind(
            item: PlantCardViewItem.NoSpecies,
            onClick: (String) -> Unit,
            onCallback: (label: String, icon: String) -> Unit,
        ) {
            val icon = item.icon
            val label = item.label
            val title = item.title
            // Only one of the two views is made visible here; the other is left in whatever state
            // the layout or an earlier bind gave it.
            if (item.isCommunity) {
                bindings.title.isVisible = true
            } else {
                bindings.group.isVisible = true
            }
            val footer = bindings.root.context.getString(title)
            bindings.footer.text = footer

            val subtitle = bindings.root.context.getString(label)
            bindings.subtitle.text = subtitle

            bindings.icon.load(icon)
            // onCallback receives the item id and the resolved label text, in that order, whatever
            // its parameter names say.
            bindings.title.setOnClickListener { onCallback(item.id, subtitle) }
            bindings.group.setOnClickListener { onClick(item.id) }
        }
    }

    class WeatherViewHolder(val bindings: PlantCardBinding2) : CareViewHolder(bindings) {

        /**
         * A null weather value switches the card into its empty state: the four data layouts
         * collapse and contentLayout appears in their place. All text fields are then set to null.
         */
        fun bind(
            item: PlantCardViewItem.WeatherDetailsCard,
            onClick: () -> Unit,
        ) {
            val weather = item.weather
            // One flag drives five views, so the data layouts and the empty-state content layout
            // are always opposite to each other.
            val isGone = weather == null
            bindings.headerLayout.isGone = isGone
            bindings.footerLayout.isGone = isGone
            bindings.actionLayout.isGone = isGone
            bindings.buttonLayout.isGone = isGone
            bindings.contentLayout.isGone = !isGone
            val root = bindings.root
            // hasCitySet picks both the message and the action label, so the message and the
            // action text always come from the same case. The set-location message is formatted
            // with the plant name.
            val text = when {
                item.hasCitySet -> root.resources.getString(R.string.empty_weather_text)
                else -> root.resources.getString(R.string.set_location_weather, item.plantName)
            }
            val spannable = SpannableString(text)
            val action = when {
                item.hasCitySet -> root.resources.getString(R.string.update_location)
                else -> root.resources.getString(R.string.set_location)
            }

            bindings.statusText.text = action
            val supporting = root.resources.getString(R.string.contact_support)

            with(bindings.priceText) {
                // The link is added only when the chosen message actually contains the
                // contact-support string. LinkMovementMethod is installed only then, because
                // without it a ClickableSpan does not react to taps.
                if (spannable.contains(supporting)) {
                    spannable.linkify(root.resources.getString(R.string.contact_support)) {
                        BottomSheetWebView(bindings.root.context).open(
                            "https://cyvato.example/support/?utm_source=android_app",
                            emptyMap()
                        )
                    }
                    movementMethod = LinkMovementMethod.getInstance()
                }
                this.text = spannable
            }
            bindings.statusText.setOnClickListener {
                onClick()
            }
            // Comparing with true turns a null weather or null flag into false, so the standard
            // temperature icon is the default.
            val isFreezing = weather?.isFreezing == true
            when (isFreezing) {
                true -> {
                    bindings.iconImage.load(R.drawable.ic_cold_temperature)
                }
                else -> {
                    bindings.iconImage.load(R.drawable.ic_weather_temperature)
                }
            }
            // Each of the four readings fills a label view and a value view. The safe calls mean
            // any missing reading simply clears its pair.
            bindings.captionText.text = weather?.temperature?.label
            bindings.footerText.text = weather?.temperature?.value

            bindings.detailText.text = weather?.sunlight?.label
            bindings.noteText.text = weather?.sunlight?.value

            bindings.durationText.text = weather?.humidity?.label
            bindings.unitText.text = weather?.humidity?.value

            bindings.nameText.text = weather?.clouds?.label
            bindings.descriptionText.text = weather?.clouds?.value
        }
    }

    /**
     * Shows one guide attribute with its value, a divider tinted from the item's colour resource,
     * and an icon.
     */
    class ChipViewHolder(val bindings: ListItemBinding) :
        CareViewHolder(bindings) {

        fun bind(item: PlantCardViewItem.GuideItem, onGuideClick: (PlantCardViewItem.GuideItem) -> Unit) {
            bindings.titleText.text = item.attribute
            bindings.subtitleText.text = item.value

            // item.background is a colour resource id, resolved without a theme and applied as a
            // tint to the divider's background drawable.
            bindings.divider.run {
                this.background.setTint(resources.getColor(item.background, null))
            }

            bindings.icon.loadImage(item.icon, true)
            bindings.root.setOnClickListener(GuideClickListener(onGuideClick, item, 1))
        }
    }

    /**
     * Chooses title, subtitle, icon and tap behaviour from two separate enum fields: tamagotchi
     * controls the texts and ctaType controls the icon and the tap.
     */
    class HealthStatusViewHolder(
        val bindings: InfoCardBase,
    ) : CareViewHolder(bindings) {

        fun bind(
            item: PlantCardViewItem.HealthDetailsCard,
            onClick: () -> Unit,
            onMoreInfo: (String) -> Unit,
            onGuide: (String?) -> Unit,
        ) {
            val firstName = item.userFirstName
            val title: String?
            val message: String?
            val tamagotchi = item.tamagotchi
            val ctaType = item.ctaType
            val resources = bindings.root.resources
            val titleText = bindings.titleText
            val subtitleText = bindings.subtitleText
            // Only POST_WATER and POST_SNOOZE replace the item's own texts, with string resources
            // formatted with the user's first name. Every other value shows item.title and
            // item.ctaText.
            when (tamagotchi) {
                NotificationKind.POST_WATER -> {
                    title = resources.getString(R.string.post_water_title)
                    message = resources.getString(R.string.post_water_subtitle, firstName)
                    titleText.text = title
                    subtitleText.text = message
                }
                NotificationKind.POST_SNOOZE -> {
                    title = resources.getString(R.string.post_snooze_title)
                    message = resources.getString(R.string.post_snooze_subtitle, firstName)
                    titleText.text = title
                    subtitleText.text = message
                }
                else -> {
                    titleText.text = item.title
                    subtitleText.text = item.ctaText
                }
            }

            // SUBSCRIBE and WATER share the water icon, and anything unlisted, including null,
            // gets the heart.
            val iconPlaceholder: Int = when (ctaType) {
                NotificationKind.PERFECT -> R.drawable.ic_health_status_heart
                NotificationKind.LIGHT -> R.drawable.ic_health_status_sun
                NotificationKind.IDENTIFY_SPECIES -> R.drawable.ic_health_status_identify
                NotificationKind.SUBSCRIBE, NotificationKind.WATER -> R.drawable.ic_health_status_water
                else -> R.drawable.ic_health_status_heart
            }

            bindings.iconView.load(iconPlaceholder)

            // onGuide is called on every tap, with null when ctaType is null. After it, only
            // SUBSCRIBE calls onClick and only IDENTIFY_SPECIES calls onMoreInfo with the plant id
            // as a string.
            bindings.rootLayout.setOnClickListener {
                onGuide(ctaType?.name)
                when (ctaType) {
                    NotificationKind.SUBSCRIBE -> onClick()
                    NotificationKind.IDENTIFY_SPECIES -> onMoreInfo(item.plantId.toString())
                    else -> {}
                }
            }
        }
    }

    class LoadingViewHolder(val bindings: ImageListBinding) :
        CareViewHolder(bindings)

    /**
     * Hosts a horizontal tips pager with a progress bar. Swiping is disabled, so pages move only
     * when code changes the current item.
     */
    class TipsPagerViewHolder(val bindings: PlantDetailsBinding3) : CareViewHolder(bindings) {

        /**
         * Created once per holder and attached in init; bind only submits new tips and replaces
         * the click listener.
         */
        val adapter = TipsAdapter()

        init {
            bindings.tipsViewPager.apply {
                this.adapter = this@TipsPagerViewHolder.adapter
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                offscreenPageLimit = 1
                setPageTransformer(TipsPageTransformer())
                isUserInputEnabled = false
            }
        }

        fun bind(
            item: PlantCardViewItem.TipsCard,
            onClick: () -> Unit,
            onTypeClick: (CareDetailsTypeInfo) -> Unit,
            onAddClick: () -> Unit,
        ) {
            // A null tip list is submitted as an empty list, which clears the pager.
            val tips = item.tips ?: listOf()
            adapter.differ.submitList(tips)
            adapter.clickListener = onTypeClick
            bindings.nextButton.setOnClickListener { onClick() }

            bindings.pctChangeBar.progress = item.pctComplete
            val editButton = bindings.editButton
            val completedGroup = bindings.completeGroup
            val incompleteGroup = bindings.incompleteGroup
            val root = bindings.root

            // Only exactly 100 counts as complete; for example 99 still shows the incomplete
            // group. The edit button shows the edit string when complete and the empty string
            // otherwise.
            if (item.pctComplete == 100) {
                incompleteGroup.isGone = true
                completedGroup.isVisible = true
                val editText = root.resources.getString(R.string.edit)
                editButton.text = editText
            } else {
                incompleteGroup.isVisible = true
                completedGroup.isGone = true
                val editText = root.resources.getString(R.string.empty)
                editButton.text = editText
            }

            // Tapping anywhere on the card root calls onAddClick.
            root.setOnClickListener { onAddClick() }
        }
    }

    class SpacerViewHolder(val bindings: GroupBaseBinding) :
        CareViewHolder(bindings)

    /**
     * Lists the species taxonomy as a horizontal row of name-value items, or hides the whole
     * section when no species is known.
     */
    class TaxonomyViewHolder(val bindings: RecyclerSectionBinding) : CareViewHolder(bindings) {

        fun bind(
            item: PlantCardViewItem.TaxonomyCard,
        ) {
            // A new adapter and layout manager are created on every bind, so no rows from a
            // previous item can survive in the nested list.
            val adapter = TaxonomyAdapter()
            bindings.recycler.apply {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(
                    this.context,
                    LinearLayoutManager.HORIZONTAL, false)
            }

            // Rows are added in a fixed order: scientific name, genus, family, order, then the
            // individual plant name. Null or empty values are skipped; for example, genus "Ficus"
            // with a null family yields a genus row followed by an order row.
            val species = ArrayList<AboutMeTaxonomyItem>()
            val speciesInfo = item.speciesInfo

            if (speciesInfo != null) {
                bindings.recycler.isVisible = true
                bindings.title.isVisible = true
                val speciesID = item.id

                val scientificName = speciesInfo.scientificName
                if (scientificName?.isNotEmpty() == true) {
                    species.add(
                        AboutMeTaxonomyItem.TaxonomyInfo(
                            speciesID,
                            R.string.scientific_name,
                            scientificName
                        )
                    )
                }
                val genus = speciesInfo.genus

                if (genus?.isNotEmpty() == true) {
                    species.add(
                        AboutMeTaxonomyItem.TaxonomyInfo(
                            speciesID,
                            R.string.genus,
                            genus
                        )
                    )
                }
                val family = speciesInfo.family

                if (family?.isNotEmpty() == true) {
                    species.add(
                        AboutMeTaxonomyItem.TaxonomyInfo(
                            speciesID,
                            R.string.family,
                            family
                        )
                    )
                }

                val order = speciesInfo.order

                if (order?.isNotEmpty() == true) {
                    species.add(
                        AboutMeTaxonomyItem.TaxonomyInfo(
                            speciesID,
                            R.string.order,
                            order
                        )
                    )
                }
                val plantName = item.plantName

                if (plantName?.isNotEmpty() == true) {
                    species.add(
                        AboutMeTaxonomyItem.TaxonomyInfo(
                            speciesID,
                            R.string.individual,
                            plantName
                        )
                    )
                }
                adapter.differ.submitList(species)
            } else {
                bindings.recycler.isGone = true
                bindings.title.isGone = true
            }
        }
    }

    /**
     * Draws the sunlight diagram by moving the plant pin images with ConstraintLayout bias and
     * swapping the floor-highlight drawables. bind decides between the outdoor and indoor layouts,
     * and placeSunlightPins positions the pin for a given window distance.
     */
    class SunlightViewHolder(val bindings: PlantDetailBinding2) : CareViewHolder(bindings) {

        /**
         * Bias pairs for the pins: the first pair is used at window distance 1, the second at 2
         * and for unknown distances, the third at 3, and the avatar pair centres the pin outdoors.
         */
        private val defaultBiasX = 0.6f
        private val defaultBiasY = 0.5f

        private val secondBiasX = 0.5f
        private val secondBiasY = 0.65f

        private val thirdBiasX = 0.35f
        private val thirdBiasY = 0.7f

        private val avatarBiasX = 0.5f
        private val avatarBiasY = 0.5f

        /**
         * Builds the call-to-action text with an optional tappable span, then chooses between the
         * outdoor and indoor diagrams; inside the indoor one it chooses between grow light and
         * window light.
         */
        fun bind(
            item: PlantCardViewItem.IndoorSunlightCard,
            onClick: () -> Unit,
            onGuideClick: (PlantCardViewItem.GuideItem) -> Unit,
        ) {
            val indoorSunlight = item.indoorSunlightItem

            // The visible text comes from ctaText, while the span position is found in
            // ctaTextFormatted. Both strings must hold the same words, with the formatted one
            // adding the two markers.
            val ctaText = SpannableString(indoorSunlight?.ctaText.orEmpty())
            // The clickable part of the text is marked with underscores in the formatted text.
            val iStart = indoorSunlight?.ctaTextFormatted?.indexOf('_') ?: -1
            val iEnd = indoorSunlight?.ctaTextFormatted?.lastIndexOf('_') ?: -1
            // The span text is everything strictly between the first and the last underscore. A
            // missing marker, or a single one (where first equals last), gives null and leaves the
            // text without a link.
            val subtext = when {
                iStart == -1 || iEnd == -1 || iStart == iEnd -> {
                    null
                }

                else -> {
                    val start = iStart + 1
                    indoorSunlight?.ctaTextFormatted?.substring(start, iEnd)
                }
            }
            // Worked example: formatted "Move it _closer_ now" gives iStart 8 and subtext "closer"
            // of length 6, so the span covers characters 8 to 14 of the plain "Move it closer
            // now", which is exactly "closer". The marker before the link shifts nothing because
            // it comes before iStart.
            if (subtext != null) {
                val start = iStart
                val end = iStart + subtext.length
                ctaText.setSpan(LinkClickSpan { onClick() }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The movement method is set even when no span was added; it only matters when a
            // LinkClickSpan is present.
            bindings.noteText.movementMethod = LinkMovementMethod.getInstance()
            bindings.noteText.text = ctaText

            bindings.actionImage.load(item.thumbnailUrl) {
                applyDefaultAvatar()
            }

            bindings.summaryText.apply {
                val guide = item.guideItem
                if (guide != null) {
                    isVisible = true
                    setOnClickListener(GuideInfoClickListener(onGuideClick, guide))
                } else {
                    isVisible = false
                }
            }
            // The only string compared is "outdoor", matched exactly and case-sensitively; any
            // other value, or null, takes the indoor layout.
            val isOutdoors = indoorSunlight?.environType == "outdoor"

            // Outdoors, every indoor text and marker is hidden and both pin images are centred
            // with the avatar bias pair.
            if (isOutdoors) {
                bindings.detailText.text = bindings.root.resources.getString(R.string.outdoor_sunlight)

                bindings.bottomLeftImage.load(R.drawable.ic_sunlight_tree_inactive)

                bindings.run {
                    subtitleText.isGone = true
                    titleText.isGone = true
                    valueText.isGone = true

                    leafImage.isGone = true
                    topLeftImage.isGone = true
                    bottomRightImage.isGone = true
                    topRightImage.isGone = true

                    infoGroup.isGone = true
                }

                // closeImage and actionImage always receive the same bias, so they stay stacked.
                // Reassigning layoutParams makes the view request a new layout, so the new bias
                // takes effect.
                bindings.closeImage.apply {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.horizontalBias = avatarBiasX
                    params.verticalBias = avatarBiasY
                    layoutParams = params
                }

                bindings.actionImage.apply {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.horizontalBias = avatarBiasX
                    params.verticalBias = avatarBiasY
                    layoutParams = params
                }
            } else {
                bindings.detailText.text = bindings.root.resources.getString(R.string.indoor_sunlight)

                bindings.topLeftImage.isVisible = true
                bindings.bottomRightImage.isVisible = true

                // The zone labels are shown only when there are exactly three of them and no grow
                // light is in use. They are written in reverse order: the last label goes to
                // labelText and the first to footerText.
                val labels = indoorSunlight?.distanceToWindowZoneLabels
                if (labels?.size == 3 && indoorSunlight?.growLight != true) {
                    bindings.infoGroup.isVisible = true

                    val label3 = labels[2]
                    bindings.labelText.text = label3
                    val label2 = labels[1]
                    bindings.captionText.text = label2
                    val label1 = labels[0]
                    bindings.footerText.text = label1
                }

                bindings.bottomLeftImage.load(R.drawable.ic_indoor_sunlight_tree)

                // With a grow light, the window-distance pins are not used. The pins are placed as
                // if at distance 1, with the sunlight status deciding whether the leaf hides.
                if (indoorSunlight?.growLight == true) {
                    bindings.detailText.text = bindings.root.resources.getString(R.string.grow_light_title)

                    bindings.run {
                        bottomRightImage.isGone = true
                        leafImage.isGone = true
                        topRightImage.isVisible = true
                    }

                    bindings.topRightImage.load(R.drawable.ic_indoor_grow_light)

                    // Inside this branch growLight was true, so indoorSunlight is known to be
                    // non-null and needs no safe call. A null status becomes 0.
                    val placement = indoorSunlight.indoorSunlightStatusEnum ?: 0
                    placeSunlightPins(1, placement)
                } else {
                    bindings.run {
                        bottomRightImage.isVisible = true
                        topRightImage.isGone = true
                    }

                    // directSunlight true selects ic_sun; false or null selects the filled
                    // variant.
                    val resource =
                        when (indoorSunlight?.directSunlight) {
                            true -> R.drawable.ic_sun
                            else -> R.drawable.ic_sun_filled
                        }
                    bindings.bottomRightImage.load(resource)

                    if (indoorSunlight?.distanceToWindowZone != 1) {
                        bindings.topLeftImage.load(R.drawable.ic_indoor_light_floor_highlight_1)
                    }

                    // A null distance or status becomes 0, which falls into the else case of
                    // placeSunlightPins.
                    val distanceToZone = indoorSunlight?.distanceToWindowZone ?: 0
                    val status = indoorSunlight?.indoorSunlightStatusEnum ?: 0

                    placeSunlightPins(
                        distanceToZone,
                        status,
                    )
                }

                // Status values 1, 2 and 3 each show exactly one of subtitleText, titleText or
                // valueText, fill it with the status title when there is one, and tint the
                // top-left highlight in its own colour. Any other value leaves those three views
                // and the tint as they were.
                val condition = indoorSunlight?.indoorSunlightStatusEnum ?: 0
                val description = indoorSunlight?.indoorSunlightStatusTitle
                when (condition) {
                    1 -> {
                        bindings.run {
                            subtitleText.isVisible = true
                            titleText.isGone = true
                            valueText.isGone = true

                            if (description != null) {
                                subtitleText.text = description
                            }
                            topLeftImage.setColorFilter(
                                ContextCompat.getColor(bindings.root.context, R.color.greg_green),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                    }
                    2 -> {
                        bindings.run {
                            subtitleText.isGone = true
                            titleText.isVisible = true
                            valueText.isGone = true

                            if (description != null) {
                                titleText.text = description
                            }
                            topLeftImage.setColorFilter(
                                ContextCompat.getColor(bindings.root.context, R.color.orange),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                    }
                    3 -> {
                        bindings.run {
                            subtitleText.isGone = true
                            titleText.isGone = true
                            valueText.isVisible = true

                            if (description != null) {
                                valueText.text = description
                            }
                            topLeftImage.setColorFilter(
                                ContextCompat.getColor(bindings.root.context, R.color.poppy),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                    }
                }
            }
        }

        /**
         * Moves the two pin images for distances 1, 2 and 3; any other value, including the 0
         * default, is handled like distance 2 and also forces titleText visible. Each case also
         * loads the matching floor-highlight drawable, so the last load here decides the top-left
         * image.
         */
        fun placeSunlightPins(distanceToWindow: Int, sunStatus: Int) {
            when (distanceToWindow) {
                // At distance 1, a sunStatus of 2 hides the leaf, while at every other distance
                // that status shows it. For any other status the leaf is left as it is.
                1 -> {
                    if (sunStatus == 2) {
                        bindings.leafImage.isGone = true
                    }
                    bindings.closeImage.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.horizontalBias = defaultBiasX
                        params.verticalBias = defaultBiasY
                        layoutParams = params
                    }
                    bindings.actionImage.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.horizontalBias = defaultBiasX
                        params.verticalBias = defaultBiasY
                        layoutParams = params
                    }

                    bindings.topLeftImage.load(R.drawable.ic_indoor_light_floor_highlight_1)
                }
                2 -> {
                    if (sunStatus == 2) {
                        bindings.leafImage.isVisible = true
                    }
                    bindings.closeImage.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.horizontalBias = secondBiasX
                        params.verticalBias = secondBiasY
                        layoutParams = params
                    }
                    bindings.actionImage.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.horizontalBias = secondBiasX
                        params.verticalBias = secondBiasY
                        layoutParams = params
                    }

                    bindings.topLeftImage.load(R.drawable.ic_indoor_light_floor_highlight_2)
                }
                3 -> {
                    if (sunStatus == 2) {
                        bindings.leafImage.isVisible = true
                    }
                    bindings.closeImage.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.horizontalBias = thirdBiasX
                        params.verticalBias = thirdBiasY
                        layoutParams = params
                    }
                    bindings.actionImage.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.horizontalBias = thirdBiasX
                        params.verticalBias = thirdBiasY
                        layoutParams = params
                    }

                    bindings.topLeftImage.load(R.drawable.ic_indoor_light_floor_highlight_3)
                }
                else -> {
                    // This fallback additionally sets the three status texts, showing titleText
                    // only. In the indoor bind the status block that runs afterwards can then
                    // change them again for status 1, 2 or 3.
                    if (sunStatus == 2) {
                        bindings.leafImage.isVisible = true
                    }
                    bindings.subtitleText.isGone = true
                    bindings.titleText.isVisible = true
                    bindings.valueText.isGone = true
                    bindings.closeImage.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.horizontalBias = secondBiasX
                        params.verticalBias = secondBiasY
                        layoutParams = params
                    }
                    bindings.actionImage.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.horizontalBias = secondBiasX
                        params.verticalBias = secondBiasY
                        layoutParams = params
                    }

                    bindings.topLeftImage.load(R.drawable.ic_indoor_light_floor_highlight_2)
                }
            }
        }
    }

    class GridViewHolder(val bindings: TaskDetailBaseBinding) : CareViewHolder(bindings) {

        val adapter = BadgeAdapter()

        /**
         * The grid has 8 spans per row, and the adapter's spanSizeLookup decides how many spans
         * each badge takes. A new GridLayoutManager is created on every bind, while the adapter is
         * created once per holder.
         */
        fun bind(item: PlantCardViewItem.EditDetailsCard, onClick: () -> Unit) {
            bindings.detailBadges.apply {
                this.adapter = this@GridViewHolder.adapter
                layoutManager = GridLayoutManager(
                    bindings.root.context,
                    8,
                ).apply {
                    spanSizeLookup = this@GridViewHolder.adapter.spanSizeLookup
                }
            }
            // Binding this card always ends with a NullPointerException.
            throw NullPointerException()
        }
    }

    class CommunityViewHolder(val bindings: CommunityCardBinding) : CareViewHolder(bindings) {

        /**
         * Builds the community header, a member count line, up to three member avatars and the ask
         * button from the optional community info.
         */
        fun bind(
            item: PlantCardViewItem.CommunityPostsCard,
            onClick: (String) -> Unit,
            onPostClick: (String, String?) -> Unit
        ) {
            val communityInfo = item.communityInfo
            // The hashtag label and its click target appear only for a non-empty tag display name.
            // The click reads the name again from item.communityInfo, which is the same object as
            // communityInfo.
            if (communityInfo?.tag?.displayName.orEmpty().isNotEmpty()) {
                bindings.communityLabel.text = "#${communityInfo?.tag?.displayName}"
                bindings.containerView.setOnClickListener {
                    onClick(item.communityInfo?.tag?.displayName.orEmpty())
                }
                bindings.speciesWrapper.isVisible = true
            } else {
                bindings.speciesWrapper.isVisible = false
            }

            // The elvis only replaces a null display name. An empty name (tag present, no text) is
            // passed to the header string unchanged.
            val speciesName = communityInfo?.tag?.displayName ?: item.speciesName
            bindings.cardLabel.apply {
                text = bindings.root.context.getString(R.string.ask_others_community_header, speciesName)
            }

            val numberOfCommunityMembers = communityInfo?.usersCount
            bindings.memberText.apply {
                // Null and 0 members hide the line, 1 shows the named-species message, and 2 or
                // more show the count. For example, 5 gives ask_community_members formatted with
                // 5. A negative count would fall into the second case.
                when {
                    numberOfCommunityMembers == null || numberOfCommunityMembers == 0 -> {
                        isGone = true
                    }
                    numberOfCommunityMembers < 2 -> {
                        isVisible = true
                        text = bindings.root.context.getString(
                            R.string.ask_others_community,
                            communityInfo?.tag?.displayName ?: item.speciesName
                        )
                    }
                    else -> {
                        isVisible = true
                        text = bindings.root.context.getString(R.string.ask_community_members, numberOfCommunityMembers)
                    }
                }
            }
            // Each of the three avatars shows the user at its own index, and is hidden when that
            // user or its avatarUrl is missing. Fewer than three users therefore hide the trailing
            // slots.
            bindings.memberAvatar1.apply {
                communityInfo?.users?.getOrNull(0)?.avatarUrl?.let { photo ->
                    isVisible = true
                    load(photo) {
                        applyAvatarWithBorder(bindings.root.context, R.color.white)
                    }
                } ?: run {
                    isGone = true
                }
            }
            bindings.memberAvatar2.apply {
                communityInfo?.users?.getOrNull(1)?.avatarUrl?.let { photo ->
                    isVisible = true
                    load(photo) {
                        applyAvatarWithBorder(bindings.root.context, R.color.white)
                    }
                } ?: run {
                    isGone = true
                }
            }
            bindings.memberAvatar3.apply {
                communityInfo?.users?.getOrNull(2)?.avatarUrl?.let { photo ->
                    isVisible = true
                    load(photo) {
                        applyAvatarWithBorder(bindings.root.context, R.color.white)
                    }
                } ?: run {
                    isGone = true
                }
            }
            // The post button passes the item id and the plain species name, not the community tag
            // name.
            bindings.askPostCta.setOnClickListener { onPostClick(item.id, item.speciesName) }
        }
    }

    class SunshineSummaryViewHolder(val bindings: FrameLabelBinding) : CareViewHolder(bindings) {

        /**
         * Falls back to the generic sunshine string when the item has no sunshine data or no
         * summary title.
         */
        fun bind(
            item: PlantCardViewItem.SunshinePaywall,
            onClick: (String) -> Unit,
        ) {
            bindings.label.text = (item.sunshine?.summary?.title
                ?: bindings.root.resources.getString(R.string.sunshine))
            bindings.container.setOnClickListener { onClick(item.id) }
        }
    }

    class SunshineChartViewHolder(val bindings: SunshineCardBinding) : CareViewHolder(bindings) {

        /**
         * Kept as a field so that DateAxisFormatter, an inner class, can turn x positions back
         * into the date keys of the last bound data.
         */
        private var series: List<Map<String, Double>> = listOf()
        private val context = bindings.root.context

        fun bind(item: PlantCardViewItem.SunshineCard) {
            val sunshine = item.sunshine
            val summary = sunshine?.summary
            bindings.titleText.text = summary?.title
            bindings.subtitleText.text = summary?.subtitle
            // The chart is set up on every bind: axes, grid, legend and description are hidden,
            // and touch and zoom are off, so it cannot be interacted with.
            bindings.chart.apply {
                axisLeft.setDrawGridLines(false)
                axisLeft.isEnabled = false

                xAxis.setDrawGridLines(false)
                xAxis.setDrawAxisLine(false)

                axisRight.isEnabled = false
                legend.isEnabled = false
                description.isEnabled = false
                setTouchEnabled(false)
                setPinchZoom(false)

                // Forcing 6 labels spreads them evenly across the axis range, so they need not
                // fall on every data point.
                xAxis.setLabelCount(6, true)
                xAxis.setAvoidFirstLastClipping(true)
                xAxis.textSize = 12f
                xAxis.textColor = ContextCompat.getColor(context, R.color.gray_3)
                // Resources.getFont only exists from API 26, so older devices keep the default
                // typeface.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    xAxis.typeface = context.resources.getFont(R.font.font_regular)
                }
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.valueFormatter = DateAxisFormatter()
                notifyDataSetChanged()
            }

            val points = sunshine?.data
            val today = summary?.today
            val entries: ArrayList<Entry> = arrayListOf()

            var todayIndex: Int? = null

            // A null or empty data list hides the chart and skips all data work.
            if (points.isNullOrEmpty()) {
                bindings.chart.isGone = true
            } else {
                bindings.chart.isVisible = true
                series = points.toMutableList()

                // Each point is a map whose first key is the x label and whose first value is the
                // y value; the x coordinate is simply the list index. If several keys match today,
                // the last match wins.
                for (i in series.indices) {
                    val yAxisValue = series[i]

                    if (yAxisValue.keys.first() == today) {
                        todayIndex = i
                    }
                    val value = yAxisValue.values.first().toFloat()
                    entries.add(Entry(i.toFloat(), value))
                }

                // When today is not among the keys, the marker falls back to index 0. Example:
                // keys for seven days with today at index 4 place the sun icon at x 4 at that
                // point's value.
                val position = todayIndex?.toFloat() ?: 0f
                val value = series[todayIndex ?: 0].values.first().toFloat()
                val icon = ContextCompat.getDrawable(context, R.drawable.ic_today_sun)
                val currentDateMarker = listOf(Entry(position, value, icon))

                // A one-point set whose entry carries the sun drawable as its icon. Circles and
                // values are switched off, so the icon is what marks today.
                val currentDateSet = LineDataSet(currentDateMarker, "Today").apply {
                    setDrawCircles(false)
                    setDrawValues(false)
                    setDrawCircleHole(true)
                    setCircleHoleColor(ContextCompat.getColor(context, R.color.white))
                    setCircleHoleRadius(12f)
                }
                // The main curve is smoothed with cubic Bezier and filled beneath with a gradient
                // drawable, without circles or value labels.
                val lineDataSet = LineDataSet(entries, "").apply {
                    setDrawFilled(true)
                    setLineWidth(2f)
                    setColor(ContextCompat.getColor(context, R.color.sunshine_line))
                    setDrawValues(false)
                    setDrawCircles(false)
                    setMode(LineDataSet.Mode.CUBIC_BEZIER)

                    val drawable = ContextCompat.getDrawable(context, R.drawable.fade_light_daffodil)
                    setFillDrawable(drawable)
                }
                // The curve is added first and the marker set second, so the marker is drawn on
                // top of the line.
                val sunshineData = LineData(lineDataSet)
                sunshineData.addDataSet(currentDateSet)
                bindings.chart.apply {
                    this.data = sunshineData
                    invalidate()
                }
            }
        }

        // Labels the x axis with the keys of the sunshine data points.
        inner class DateAxisFormatter : ValueFormatter() {
            /**
             * x values are truncated to an index into series. Indexes past the end return an empty
             * label, which covers axis positions beyond the last point.
             */
            override fun getFormattedValue(value: Float): String {
                val xAxisDateValue = value.toInt()
                return when {
                    xAxisDateValue < series.size -> {
                        series[xAxisDateValue].keys.first()
                    }
                    else -> {
                        ""
                    }
                }
            }
        }
    }

    class SpeciesInfoViewHolder(
        val bindings: PlantDetailsBinding4,
    ) : CareViewHolder(bindings) {

        /**
         * Belongs to the holder, not to the item, so a recycled holder keeps the last expand state
         * for whatever species it shows next. It starts expanded.
         */
        private var expanded = true

        fun bind(item: PlantCardViewItem.AboutMeCard) {
            val speciesInfo = item.speciesInfo
            bindings.speciesType.text = speciesInfo?.name
            if (speciesInfo?.secondaryNames.isNullOrEmpty().not()) {
                bindings.secondaryNames.text = bindings.root.context.getString(R.string.species_description_about, speciesInfo?.secondaryNames)
                bindings.secondaryNames.isVisible = true
            } else {
                bindings.secondaryNames.isGone = true
            }
            if (speciesInfo?.description.isNullOrEmpty().not()) {
                // Turns literal backslash-n sequences in the stored text into real line breaks.
                bindings.speciesDescription.text = speciesInfo?.description?.replace("\\n", "\n")
                bindings.speciesDescription.isVisible = expanded
                bindings.expandCollapse.isVisible = true
                // Tapping flips the flag and applies it at once; the next bind shows the
                // description using the same flag.
                bindings.expandCollapse.setOnClickListener {
                    expanded = !expanded
                    bindings.speciesDescription.isVisible = expanded
                }
            } else {
                bindings.speciesDescription.isGone = true
                bindings.expandCollapse.isGone = true
            }

            // The first three photos fill the main, top and bottom image views; getOrNull passes
            // null for photos that do not exist.
            bindImage(speciesInfo?.photos?.getOrNull(0), bindings.mainPlantImage, false)
            bindImage(speciesInfo?.photos?.getOrNull(1), bindings.topPlantImage, false)
            bindImage(speciesInfo?.photos?.getOrNull(2), bindings.bottomPlantImage, false)
        }
    }

    class HydrationViewHolder(
        val bindings: HydrationBindingBase,
    ) : CareViewHolder(bindings) {

        /**
         * Shows the watering status and drives the hydration graph from the last, next and current
         * dates. It sets the dates on the view before computing its fill level.
         */
        fun bind(
            item: PlantCardViewItem.HydrationCard,
            onClick: (PlantCardViewItem.GuideItem) -> Unit,
        ) {
            // Exactly one of the thirsty and hydrated texts is visible.
            when {
                item.needsWatering -> {
                    bindings.thirstyStatusText.isVisible = true
                    bindings.hydratedStatusText.isGone = true
                }
                else -> {
                    bindings.thirstyStatusText.isGone = true
                    bindings.hydratedStatusText.isVisible = true
                }
            }
            bindings.instructionsText.text = item.instructions

            val hydrationView = bindings.hydrationGraph
            val graph = hydrationView.binding
            graph.subtitleText.text = item.lastWaterLabel
            graph.nameText.text = item.nextWaterLabel
            hydrationView.minDate = item.lastWaterDate
            hydrationView.maxDate = item.nextWaterDate
            hydrationView.today = item.today

            // The last-watered label is replaced by its detail group on the watering day itself.
            // INVISIBLE keeps the space, so the graph layout does not shift.
            if (item.lastWaterDate == item.today) {
                graph.subtitleText.isInvisible = true
                graph.detailGroup.isVisible = true
            } else {
                graph.subtitleText.isVisible = true
                graph.detailGroup.isInvisible = true
            }
            // Likewise, on the day watering is due, the next-water label and avatar background
            // give way to contentGroup.
            if (hydrationView.maxDate == hydrationView.today) {
                graph.nameText.isInvisible = true
                graph.avatarBackground.isInvisible = true
                graph.contentGroup.isVisible = true
            } else {
                graph.nameText.isVisible = true
                graph.contentGroup.isInvisible = true
                graph.avatarBackground.isVisible = true
            }
            // The middle marker is hidden when today coincides with either end of the interval,
            // since the end markers already show it.
            graph.emptyGroup.isInvisible =
                hydrationView.today == hydrationView.maxDate || hydrationView.today == hydrationView.minDate

            // Share of the watering interval that has already passed.
            val totalDays = ChronoUnit.DAYS.between(hydrationView.minDate, hydrationView.maxDate)
            // Example: last watered 3 days ago and due in 4 days gives a total of 7 and a ratio of
            // 3/7, about 0.43. The division is done in Float, so a zero-day interval yields NaN or
            // infinity rather than throwing.
            val ratio = ChronoUnit.DAYS.between(hydrationView.minDate, hydrationView.today).toFloat() / totalDays

            // The level is applied at once only if the view already has a size; otherwise
            // doOnLayout postpones it until the view has been laid out.
            if (hydrationView.measuredWidth > 0 && hydrationView.measuredHeight > 0) {
                hydrationView.setHydrationLevel(ratio)
            } else {
                hydrationView.doOnLayout {
                    hydrationView.setHydrationLevel(ratio)
                }
            }

            // The URL is resolved once against the thumbnail view and then reused for all three
            // images.
            val previousImage = graph.thumbnailImage
            val url = resolveUrlForView(previousImage, item.photoUrl)
            HydrationView.loadPlantPhoto(previousImage, url)
            HydrationView.loadPlantPhoto(graph.avatarImage, url)
            HydrationView.loadPlantPhoto(graph.coverImage, url)

            // The more-info link appears only when the item has a guide, and then opens that
            // guide.
            bindings.moreInfoText.apply {
                item.guideItem?.let { guide ->
                    isVisible = true
                    setOnClickListener(GuideInfoClickListener(onClick, guide))
                } ?: run {
                    isVisible = false
                }
            }
        }
    }

    class SpeciesNameViewHolder(val bindings: TextPairBinding) :
        CareViewHolder(bindings) {

        /**
         * A null or empty species name shows the species_unknown resource. getText returns it as a
         * CharSequence, so any styling in the resource is kept.
         */
        fun bind(item: PlantCardViewItem.NamePlate, onClick: () -> Unit) {
            val secondText = item.speciesName
            bindings.secondText.text = if (secondText.isNullOrEmpty()) {
                bindings.root.resources.getText(R.string.species_unknown)
            } else {
                secondText
            }
            bindings.firstText.text = item.plantName

            // Both names open the same action.
            listOf(bindings.firstText, bindings.secondText).forEach {
                it.setOnClickListener { onClick() }
            }
        }
    }

    /**
     * Horizontal pager of plant headers where neighbouring pages peek in from the sides. The pager
     * is configured once per holder, and each bind swaps the list and the page-change callback.
     */
    class HeaderPagerViewHolder(val bindings: HeadersPagerBaseBinding) : CareViewHolder(bindings) {

        /**
         * initialized makes the starting page apply only on the first bind, so later rebinds do
         * not jump away from a page the user chose. registeredCallback remembers the listener so
         * that the next bind can remove it.
         */
        private var initialized = false
        private var registeredCallback: ViewPager2.OnPageChangeCallback? = null
        val adapter = HeaderAdapter()

        init {
            // The peek transform shifts pages by the visible part of the neighbour plus the
            // current page's margin, both read from dimension resources in pixels.
            val offSet = bindings.root.resources.run {
                val peekOffset = getDimension(R.dimen.viewpager_next_item_visible)
                val pageMargin = getDimension(R.dimen.viewpager_current_item_horizontal_margin)
                peekOffset + pageMargin
            }
            bindings.pager.apply {
                adapter = this@HeaderPagerViewHolder.adapter

                val pageTransformer = PagePeekTransformer(offSet)
                val itemDecoration = HorizontalMarginDecoration(context)

                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                offscreenPageLimit = 1
                setPageTransformer(pageTransformer)
                addItemDecoration(itemDecoration)
                // Lower the minimum fling velocity of the inner RecyclerView so lighter swipes change pages.
                val pager2Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
                pager2Field.isAccessible = true
                // ViewPager2 keeps its RecyclerView in a private field, so the code reaches it and
                // RecyclerView's minimum fling velocity through reflection. getDeclaredField
                // throws NoSuchFieldException if a field of that name is absent.
                val recyclerView = pager2Field.get(this@apply) as RecyclerView
                val minFling = RecyclerView::class.java.getDeclaredField("mMinFlingVelocity")
                minFling.isAccessible = true
                val minFlingVelocity = minFling.get(recyclerView) as Int
                // The threshold is scaled to 30 percent and truncated, for example 50 becomes 15.
                minFling.set(recyclerView, (minFlingVelocity * 0.3).toInt())
            }
        }

        fun bind(item: PlantCardViewItem.Header, onPageSelected: (Int) -> Unit, onClick: () -> Unit) {
            val items = item.items
            // The starting page is the index of the plant with startingPlantId; no match gives -1,
            // which becomes page 0 below.
            val position = items.indexOfFirst { plant ->
                plant.id == item.startingPlantId
            }
            // The callback reads items from the item passed to this bind, so the page index is
            // translated into a plant id of that list and passed to onPageSelected.
            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    onPageSelected.invoke(item.items[position].id)
                }
            }
            adapter.differ.submitList(items)
            adapter.galleryClickListener = onClick
            bindings.pager.apply {
                // The previous bind's callback goes, so a page change reports once, from this list.
                registeredCallback?.let { unregisterOnPageChangeCallback(it) }
                registerOnPageChangeCallback(pageChangeCallback)
                registeredCallback = pageChangeCallback

                // Jumps without animation, so the first frame already shows the chosen plant.
                if (!initialized) {
                    initialized = true
                    when (position) {
                        -1 -> setCurrentItem(0, false)
                        else -> setCurrentItem(position, false)
                    }
                }
            }
        }
    }

    /**
     * Has the same binding type as SpacerViewHolder and no bind method.
     */
    class SpacerViewHolder2(
        val bindings: GroupBaseBinding,
    ) : CareViewHolder(bindings)

    class WaterBlobViewHolder(val bindings: LottieStatusBinding) : CareViewHolder(bindings) {

        /**
         * Fills three badge slots the same way: an animation when the badge has an animation path,
         * otherwise the badge's fallback drawable or the water blob. Missing badges, or a null
         * list, fall back to the water blob and the n_a label.
         */
        fun bind(item: PlantCardViewItem.SpeciesCardBadges) {
            val context = bindings.root.context
            val resources = context.resources
            val defaultResource = R.drawable.ic_water_blob

            val badges = item.badges
            val primaryAnimation = bindings.primaryAnimation
            // animationPath is called twice, once to test and once to load, so it must return the
            // same value both times.
            if (badges?.getOrNull(0)?.animationPath() != null) {
                with(primaryAnimation) {
                    val animation = badges[0].animationPath()
                    setAnimation(animation)
                }
            } else {
                val drawable = badges?.getOrNull(0)?.fallbackDrawable() ?: defaultResource
                with(primaryAnimation) {
                    setImageDrawable(ContextCompat.getDrawable(context, drawable))
                }
            }
            val secondaryAnimation = bindings.secondaryAnimation
            if (badges?.getOrNull(1)?.animationPath() != null) {
                with(secondaryAnimation) {
                    val animation = badges[1].animationPath()
                    setAnimation(animation)
                }
            } else {
                val icon = badges?.getOrNull(1)?.fallbackDrawable() ?: defaultResource
                with(secondaryAnimation) {
                    setImageDrawable(ContextCompat.getDrawable(context, icon))
                }
            }
            val tertiaryAnimation = bindings.tertiaryAnimation
            if (badges?.getOrNull(2)?.animationPath() != null) {
                tertiaryAnimation.apply {
                    setAnimation(badges[2].animationPath())
                }
            } else {
                val icon = badges?.getOrNull(2)?.fallbackDrawable() ?: defaultResource
                with(tertiaryAnimation) {
                    setImageDrawable(ContextCompat.getDrawable(context, icon))
                }
            }
            // Each label uses the badge's string resource, or n_a when the badge or its resource
            // is missing.
            bindings.primaryLabel.text = resources.getString(badges?.getOrNull(0)?.stringResFor() ?: R.string.n_a)
            bindings.secondaryLabel.text = resources.getString(badges?.getOrNull(1)?.stringResFor() ?: R.string.n_a)
            bindings.tertiaryLabel.text = resources.getString(badges?.getOrNull(2)?.stringResFor() ?: R.string.n_a)
        }
    }
}

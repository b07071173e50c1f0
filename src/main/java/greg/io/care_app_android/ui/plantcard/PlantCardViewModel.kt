/*
 * Builds the plant detail screen's content by merging one plant's data, the full plant list, the
 * task list, weather, sunshine and two local UI flags into an ordered list of card view items,
 * published through LiveData. loadPlant starts the one collector that rebuilds the whole list
 * whenever a combined source emits; postAction and the guides toggle feed back into that same
 * pipeline through the ctaType and guidesExpanded state flows. The init block keeps the
 * feature-access and has-city flags in step with the billing and user-settings repositories.
 * Results of care actions and review popups go out as separate one-shot LiveData events. Lookup
 * tables in the companion supply fixed icons and colors for known guide and tip types, and
 * server-sent icon and color values fill in for any other type.
 */
package greg.io.care_app_android.ui.plantcard

import android.graphics.Color
import ac.CollectionUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.CareDetailsTypeInfo
import greg.io.care_app_android.ui.care.CareInfo
import greg.io.care_app_android.ui.care.CareInfo.StaticCareInfo
import greg.io.models.plant.FertilizerInfoItem
import greg.io.models.plant.GuidesItem
import greg.io.models.plant.PlantCardItem
import greg.io.models.plant.PlantDtoV2
import greg.io.models.plant.Sunshine
import greg.io.models.plant.TipsItem
import greg.io.models.plant.Weather
import greg.io.models.popups.PopupDto
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import app.plantcard.PlantCardViewItem
import app.plantcard.ReminderUpdateJob
import app.plantcard.TimelineItem
import app.plantcard.UndoLastFertilizeJob
import app.plantcard.deletePlantContinuation
import app.plantcard.loadBatchContinuation
import app.plantcard.onFertilizeContinuation
import greg.io.models.task.CompletedTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mf.SnackbarUtils
import app.repository.CareRepository
import app.repository.UserRepository
import app.repository.PopupRepository
import app.repository.BillingRepository
import app.util.OneShot
import care.CareAction
import care.CareActionMapper
import java.time.LocalDate
import javax.inject.Inject
import ui.AnalyticsViewModel
import app.cyvato.GuideKind
import app.cyvato.NotificationKind
import app.cyvato.PlantActivity

/**
 * Hilt view model for the plant card screen. Private MutableLiveData fields are paired with public
 * read-only LiveData views, so only this class (and, for the internal one, its module) can post
 * values. Several state holders are public and mutable on purpose: ctaType and guidesExpanded are
 * inputs to the load pipeline, and writing to them from outside rebuilds the card list.
 */
@HiltViewModel
class PlantCardViewModel @Inject constructor(
    val plantRepository: CareRepository,
    private val authRepository: AuthRepository,
    private val popupRepository: PopupRepository,
    private val billingRepository: BillingRepository,
    val userRepository: UserRepository,
    analytics: AnalyticsTracker,
) : AnalyticsViewModel(analytics) {

    /**
     * Carries the result of a care action started by postAction. A success holds the plant id
     * passed to postAction, an error holds the repository's error, and every other status becomes
     * LOADING.
     */
    private val _actionResultView = MutableLiveData<OneShot<ApiResult<Int>?>?>()
    val actionResultView: LiveData<OneShot<ApiResult<Int>?>?> = _actionResultView


    /**
     * Declared internal, so code in the same module can post update messages here as well as this
     * class.
     */
    internal val _updateMessageView = MutableLiveData<OneShot<ApiResult<String>?>?>()
    val updateMessageView: LiveData<OneShot<ApiResult<String>?>?> = _updateMessageView

    /**
     * Snapshot of all seven combined inputs for one rebuild of the card list; loadPlant creates a
     * new one each time any input emits.
     */
    private data class PlantInfo(
        val thisPlantRequest: ApiResult<PlantDtoV2?>,
        val allPlantsRequest: ApiResult<*>,
        val allPlants: List<PlantDtoV2>,
        val weather: Weather?,
        val sunshine: Sunshine?,
        val ctaType: NotificationKind?,
        val guidesExpanded: Boolean
    )

    /**
     * Review popup found by postAction, posted again next to each action result while the action
     * flow keeps emitting.
     */
    private val _popupView = MutableLiveData<OneShot<PopupDto?>?>()
    val popupView: LiveData<OneShot<PopupDto?>?> = _popupView

    /**
     * The complete card list for the current plant. It is replaced as a whole on each rebuild,
     * never patched, and also carries LOADING and ERROR states.
     */
    private val _plantCardsView = MutableLiveData<ApiResult<List<PlantCardViewItem?>?>?>()
    val plantCardsView: LiveData<ApiResult<List<PlantCardViewItem?>?>?> = _plantCardsView

    /**
     * The plant currently shown. loadPlant writes it, and buildGuideItem callers,
     * findFertilizerInfo, postAction and setFertilizerReminder read its current value.
     */
    private val _plantView = MutableLiveData<PlantDtoV2?>()
    val plantView: LiveData<PlantDtoV2?> = _plantView


    /**
     * Mirrors the billing flag for water reminders; a null billing state counts as false.
     */
    private val _primaryFeatureAccessView = MutableLiveData<OneShot<ApiResult<Boolean?>?>?>()
    val primaryFeatureAccessView: LiveData<OneShot<ApiResult<Boolean?>?>?> = _primaryFeatureAccessView

    /**
     * Mirrors the billing flag for fertilizer reminders, with the same null-as-false rule as the
     * water flag.
     */
    private val _secondaryFeatureAccessView = MutableLiveData<OneShot<ApiResult<Boolean?>?>?>()
    val secondaryFeatureAccessView: LiveData<OneShot<ApiResult<Boolean?>?>?> = _secondaryFeatureAccessView

    /**
     * True when the first user-settings result has a non-null city; updated only on SUCCESS
     * emissions.
     */
    private val _hasCityView = MutableLiveData<OneShot<ApiResult<Boolean?>?>?>()
    val hasCityView: LiveData<OneShot<ApiResult<Boolean?>?>?> = _hasCityView

    val weatherRequest: MutableLiveData<OneShot<Status?>?> = MutableLiveData<OneShot<Status?>?>()
    /**
     * Local call-to-action state that overrides the health section's ctaType for the shown plant.
     * postAction sets it, and loadPlant resets it to null before each new load.
     */
    val ctaType: MutableStateFlow<NotificationKind?> = MutableStateFlow<NotificationKind?>(null)

    /**
     * Expands or collapses the guides section. It is one of the combined inputs, so toggling it
     * rebuilds the card list right away.
     */
    val guidesExpanded: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts as an empty map so observers get a non-null value before the auth headers arrive from
     * the first init coroutine.
     */
    val fetchedData: MutableLiveData<Map<String, String?>?> = MutableLiveData<Map<String, String?>?>(emptyMap<String, String?>())

    /**
     * The running loadPlant collector, kept so the next loadPlant call can cancel it before
     * starting another.
     */
    private var loadJob: Job? = null
    /**
     * Number of sorted guides shown while the section is collapsed. It is read only during a
     * rebuild, so changing it has no effect until some combined input emits again.
     */
    var guidesVisibleCount = 0

    /**
     * Starts three independent collectors in viewModelScope. They run until the view model is
     * cleared, and nothing orders them against each other or against loadPlant.
     */
    init {
        viewModelScope.launch {
            fetchedData.value = authRepository.getHttpAuthHeaders()
        }
        viewModelScope.launch {
            // Each billing state emission posts both feature-access flags. "== true" turns a null
            // state or a null flag into false, so observers always receive a plain SUCCESS with a
            // boolean.
            billingRepository.observeState().collect { result ->
                _primaryFeatureAccessView.value = OneShot (
                    ApiResult(
                        Status.SUCCESS,
                        result?.areWaterRemindersEnabled == true
                    )
                )
                _secondaryFeatureAccessView.value = OneShot(
                    ApiResult(
                        Status.SUCCESS,
                        result?.areFertilizerRemindersEnabled == true
                    )
                )
            }
        }
        viewModelScope.launch {
            // Emissions with a status other than SUCCESS are ignored, so the last posted has-city
            // value stays in place while a refresh is loading or fails.
            userRepository.getUserSettingsFlow().collect { userResult ->
                if (userResult?.status == Status.SUCCESS) {
                    val responseData = userResult.data
                    // Only the first result entry is checked; an empty results list or a null city
                    // both give false.
                    val userHasCity = responseData?.results?.firstOrNull()?.city != null

                    _hasCityView.value = OneShot(ApiResult(
                        Status.SUCCESS,
                        userHasCity
                    ))
                }
            }
        }
    }

    /**
     * Builds one guide row for plant v. The row carries the full care-details list so the view can
     * show every guide type next to the selected one.
     */
    fun buildGuideItem(item: GuidesItem, v: PlantDtoV2, list: List<CareDetailsTypeInfo>): PlantCardViewItem.GuideItem {
        // The id is the enum name followed by the plant id and the sort index, with no separators;
        // for example plant 42 with sortIndex 3 gives "GUIDE_ITEM423".
        val id = "${PlantCardViewItemType.GUIDE_ITEM.name}${v.id}${item.sortIndex}"
        // A guide type missing from GUIDE_CARE_INFO gets a null entry here, and its color then
        // falls back to cornflower. The display title uses the species name when there is one and
        // the plant name otherwise.
        val curStaticCareInfo = GUIDE_CARE_INFO[item.guideType]
        return PlantCardViewItem.GuideItem(
            id,
            item.iconUrl,
            item.attribute,
            item.value,
            curStaticCareInfo?.`color`
                ?: R.color.cornflower,
            v.speciesName ?: v.name,
            v.name,
            v.id,
            item.guideType,
            list,
        )
    }

    /**
     * Reads the current plantView value instead of the flows, so it returns null before the first
     * load, when the plant has no fertilizer section, or when that section's items are null or
     * empty. Only the first item is returned.
     */
    fun findFertilizerInfo(): FertilizerInfoItem? {
        val section = plantView.value?.plantCardSections
            ?.firstOrNull { it is PlantCardItem.FertilizerInfoSection } as? PlantCardItem.FertilizerInfoSection
        return section?.items?.firstOrNull()
    }

    fun buildCareDetails(source: Map<String, CareInfo.StaticCareInfo>, key: String, icon: String?, color: String?, guideKind: GuideKind) : CareDetailsTypeInfo {
        // A fixed entry in source always wins over the server values. Otherwise a dynamic entry is
        // built from the icon (null becomes an empty string) and the color string. A null color
        // gives black, and a string that Color.parseColor cannot parse makes it throw
        // IllegalArgumentException.
        return CareDetailsTypeInfo(
            key,
            source[key] ?: CareInfo.DynamicCareInfo(
                icon = icon.orEmpty(),
                color = if (color != null)
                    Color.parseColor(color)
                else
                    Color.BLACK
            ),
            guideKind)
    }

    fun buildTipItem(item: TipsItem) : TipViewItem {
        // The id comes from tipType alone, so two tips with the same type get the same id.
        val id = item.tipType.hashCode()
        // Tip icons and accent colors go through the same fixed-or-dynamic lookup as guides, using
        // the tip table and GuideKind.TIP.
        val tipTypeKind = buildCareDetails(
            TIP_CARE_INFO,
            item.tipType,
            item.shortIconUrl,
            item.uxOverrides?.`accentColor`,
            GuideKind.TIP
        )

        // Maps the converted tip type to a card background color. Drainage and pot-type checks
        // share the potting color, and any type not listed here falls back to the new-plant color.
        var tipCardColor = when(SnackbarUtils.toTipType(item.tipType)) {
            TipType.SUMMER_TO_WINTER_TRANSITION -> R.color.summer_tip_card
            TipType.WINTER_TO_SUMMER_TRANSITION -> R.color.winter_tip_card
            TipType.MANUAL_OVERHEATING_CHECK -> R.color.heater_tip_card
            TipType.MANUAL_OVERCOOLING_CHECK -> R.color.ac_tip_card
            TipType.DRAINAGE_CHECK -> R.color.potting_tip_card
            TipType.POT_TYPE_CHECK -> R.color.potting_tip_card
            TipType.LOW_HUMIDITY_CHECK -> R.color.humidity_tip_card
            else -> R.color.new_plant_tip_card
        }

        // Same mapping as the card color, but for the counter color, so each tip type keeps a
        // matching card and counter pair.
        var tipCounterColor = when(SnackbarUtils.toTipType(item.tipType)) {
            TipType.SUMMER_TO_WINTER_TRANSITION -> R.color.summer_counter
            TipType.WINTER_TO_SUMMER_TRANSITION -> R.color.winter_counter
            TipType.MANUAL_OVERHEATING_CHECK -> R.color.heater_counter
            TipType.MANUAL_OVERCOOLING_CHECK -> R.color.ac_counter
            TipType.DRAINAGE_CHECK -> R.color.potting_counter
            TipType.POT_TYPE_CHECK -> R.color.potting_counter
            TipType.LOW_HUMIDITY_CHECK -> R.color.humidity_counter
            else -> R.color.new_plant_counter
        }

        // The sort index and the last-acknowledged time are passed through unchanged; ordering and
        // acknowledgement are left to the consumer of TipViewItem.
        return TipViewItem(
            id,
            TipViewItemType.TIP,
            item.title,
            item.description,
            item.iconUrl,
            tipTypeKind,
            item.sortIndex,
            item.lastAcknowledgedAt,
            item.hasDetailPage,
            tipCardColor,
            tipCounterColor,
        )
    }

    /**
     * Must be called to start or switch the displayed plant. Until it runs, plantCardsView and
     * plantView receive nothing from the pipeline.
     */
    fun loadPlant(plantId: Int) {
        // Clears any call-to-action left from the previous plant before the new combine reads
        // ctaType.
        ctaType.value = null
        // Cancelling first keeps a single collector writing to plantView and plantCardsView;
        // without it, an earlier plant's flows could overwrite the new plant's cards.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Groups the three repository streams into a Triple because combine takes at most five
            // flows here. The nested combine below does the same for weather, sunshine and
            // ctaType.
            val plantInfoFlow = combine(
                plantRepository.observePlantCard(plantId, forceFetch = false),
                plantRepository.observeTasksFiltered(),
                plantRepository.getPlantCardsFlow(),
            ) { thisPlant, allPlantsRequest, allPlants -> Triple(thisPlant, allPlantsRequest, allPlants) }

            // combine emits nothing until every source has emitted once, and after that it emits
            // each time any of the seven inputs changes. A weather update or a guides toggle
            // therefore rebuilds the whole card list.
            combine(
                plantInfoFlow,
                combine(
                    plantRepository.observeWeather(),
                    plantRepository.observeSunshine(),
                    ctaType,
                ) { weather, sunshine, action -> Triple(weather, sunshine, action) },
                guidesExpanded,
            ) { (thisPlant, allPlantsRequest, allPlants), (weather, sunshine, action), isGuidesExpanded ->
                PlantInfo(thisPlant, allPlantsRequest, allPlants, weather, sunshine, action, isGuidesExpanded)
            }
                .collect {
                    plantModel ->
                    when {
                        // Only the status of the task stream is checked for LOADING. A loading
                        // state on the single-plant request does not stop the build, which then
                        // relies on the plant list or on whatever data that request already holds.
                        plantModel.allPlantsRequest.status == Status.LOADING -> {
                            _plantCardsView.value = ApiResult(
                                Status.LOADING
                            )
                            return@collect
                        }
                        // An error from either request replaces the card list with an ERROR
                        // result. The error object always comes from the single-plant request,
                        // even when the task stream is the one that failed.
                        plantModel.allPlantsRequest.status == Status.ERROR
                                || plantModel.thisPlantRequest.status == Status.ERROR -> {
                            _plantCardsView.value = ApiResult(
                                Status.ERROR,
                                error = plantModel.thisPlantRequest.error,
                                message = "Could not load plant"
                            )
                            // Reported on every emission that reaches this branch, so repeated
                            // failing emissions report repeatedly.
                            reportError("plantCard", "something_went_wrong")
                            return@collect
                        }
                        else -> { }
                    }

                    // The copy in the full plant list is preferred over the single-plant response.
                    // If neither has the plant, the emission is dropped and the previous cards
                    // stay on screen.
                    val loadedPlant = plantModel.allPlants.firstOrNull { it.id == plantId }
                        ?: plantModel.thisPlantRequest.data
                        ?: return@collect
                    // Don't replace a fully loaded plant with partial data for the same plant
                    val currentPlant = plantView.value
                    // Example traces: nothing shown yet means the build continues; a full plant 7
                    // shown and a new emission for plant 7 without a species section means it is
                    // skipped; a partial plant 7 shown means any new data for it is applied.
                    val isShowingPartialPlant = currentPlant != null && !currentPlant.hasSpeciesInfoSection
                    // The id check uses the plant currently shown, so a partial plant for a
                    // different id still replaces a full one when switching plants.
                    if (!isShowingPartialPlant && !loadedPlant.hasSpeciesInfoSection && plantView.value?.id == plantId) {
                        return@collect
                    }
                    // Set before the list is built because later steps, such as withUserAction and
                    // the sunlight thumbnail, read plantView.value rather than loadedPlant.
                    _plantView.value = loadedPlant
                    // hasSpeciesInfoSection is the rule that decides whether the section cards are
                    // built or only a loading placeholder follows the header and health cards.
                    val isLoaded = loadedPlant.hasSpeciesInfoSection
                    val mutableList: MutableList<PlantCardViewItem> = mutableListOf()

                    // The name plate is always first, for partial and full plants alike.
                    mutableList.add(
                        PlantCardViewItem.NamePlate(
                            "${PlantCardViewItemType.NAME_PLATE.name}${loadedPlant.id}",
                            loadedPlant.name,
                            loadedPlant.speciesName,
                            loadedPlant.shareUrl,
                        )
                    )
                    // For the shown plant only, and only while a local ctaType is set, each
                    // health-status item's ctaType is replaced with the lowercased enum name. The
                    // header then reflects the action the user just took without waiting for the
                    // server. All other plants pass through as they are.
                    val withUserAction = plantModel.allPlants.map { curPlant ->
                        if (curPlant.id == plantView.value?.id && plantModel.ctaType != null) {
                            // copy builds new DTOs, so the override is used only for this build
                            // and never written back to the repository data.
                            val plantDto = curPlant.copy(plantCardSections = curPlant.plantCardSections.orEmpty().map {
                                when(it) {
                                    is PlantCardItem.HealthStatusSection -> it.copy(items = it.items.orEmpty().map { individualSection ->
                                        individualSection.copy(ctaType = plantModel.ctaType.toString().lowercase())
                                    })
                                    else -> it
                                }
                            })

                            plantDto
                        } else {
                            curPlant
                        }
                    }
                    // The header pager holds every plant in the full list, not just the current
                    // one, and starts at loadedPlant's id.
                    mutableList.add(
                        PlantCardViewItem.Header(
                            id = PlantCardViewItemType.PLANT_CARD_HEADER_VIEW_PAGER.name,
                            startingPlantId = loadedPlant.id,
                            items = withUserAction.map {
                                // Only the first item of the first health-status section counts.
                                // Its string is converted with CollectionUtils.toNotificationKind,
                                // and a null string leaves the header without a tamagotchi value.
                                val ctaType = it.plantCardSections?.filterIsInstance<PlantCardItem.HealthStatusSection>()?.firstOrNull()?.items?.let { issues -> issues.firstOrNull() }?.ctaType

                                HeaderViewItem(
                                    id = it.id,
                                    type = HeaderViewItemType.PLANT,
                                    name = it.name,
                                    speciesName = it.speciesName,
                                    photo = it.photo,
                                    tamagotchi = ctaType?.let { name -> CollectionUtils.toNotificationKind(name) },
                                )
                            }
                        ))
                    // The health card is added only when the plant has a health-status section
                    // with at least one item.
                    val health = (loadedPlant.plantCardSections?.firstOrNull { it is PlantCardItem.HealthStatusSection } as? PlantCardItem.HealthStatusSection)?.items?.firstOrNull()
                    if (health != null) {
                        // Server-side ctaType, converted the same way as in the header. The local
                        // plantModel.ctaType is passed to the card next to it, so the card gets
                        // both the server value and the one set by postAction.
                        val ctaType = health.ctaType?.let { name -> CollectionUtils.toNotificationKind(name) }
                        // The first name is read from the current value of the user-settings flow
                        // when the card is built. A later settings change shows up only on the
                        // next rebuild.
                        mutableList.add(
                            PlantCardViewItem.HealthDetailsCard(
                                "${PlantCardViewItemType.HEALTH_CARD.name}${loadedPlant.id}",
                                health.title,
                                health.ctaText,
                                ctaType,
                                plantModel.ctaType,
                                userRepository.getUserSettingsFlow().value?.data?.results?.let { userList ->
                                    userList.firstOrNull()
                                }?.firstName,
                                loadedPlant.id,
                            ))
                    }
                    // For a partial plant this whole branch is skipped and a single LoadingCard is
                    // added in its place.
                    if (isLoaded) {
                        val allPlantCardSections = loadedPlant.plantCardSections.orEmpty()
                        // Only the first guides section is used for the care-details list and for
                        // the water, sunlight and fertilizer guide rows.
                        val guides = allPlantCardSections.filterIsInstance(PlantCardItem.GuidesSection::class.java)
                            .firstOrNull()?.items
                        // One care-details entry per guide, in server order, shared by every guide
                        // row built below. With no guides section it is an empty list.
                        val detailedCareInfo = guides?.map {
                            buildCareDetails(
                                GUIDE_CARE_INFO,
                                it.guideType,
                                it.shortIconUrl,
                                it.uxOverrides?.accentColor,
                                GuideKind.GUIDE
                            )
                        }.orEmpty()
                        // The carePageType of each section names which guide type belongs to that
                        // card; a null value matches no guide.
                        val AllWaterSections = allPlantCardSections.filterIsInstance(PlantCardItem.WaterSection::class.java).firstOrNull()?.carePageType
                        val AllSunSections = allPlantCardSections.filterIsInstance(PlantCardItem.IndoorSunlightSection::class.java).firstOrNull()?.carePageType
                        val AllFertilizerSections = allPlantCardSections.filterIsInstance(PlantCardItem.FertilizerInfoSection::class.java).firstOrNull()?.carePageType

                        var waterGuideItem: PlantCardViewItem.GuideItem? = null
                        var sunlightGuideItem: PlantCardViewItem.GuideItem? = null
                        var fertilizerGuideItem: PlantCardViewItem.GuideItem? = null

                        // map is used only to run these branches once per guide. If several guides
                        // match the same section type, the last match wins.
                        guides?.map {
                            if (it.guideType == AllWaterSections) {
                                waterGuideItem = buildGuideItem(it, loadedPlant, detailedCareInfo)
                            }
                            if (it.guideType == AllSunSections) {
                                sunlightGuideItem = buildGuideItem(it, loadedPlant, detailedCareInfo)
                            }
                            if (it.guideType == AllFertilizerSections) {
                                fertilizerGuideItem = buildGuideItem(it, loadedPlant, detailedCareInfo)
                            }
                        }

                        // True only when the first sunlight item has growLight set to true; a
                        // missing section, empty items or a null value all give false.
                        val growLightAvailabe = allPlantCardSections.filterIsInstance(PlantCardItem.IndoorSunlightSection::class.java).firstOrNull()?.items?.let { it.firstOrNull() }?.growLight == true

                        // Cards are added in the server's section order, so reordering
                        // plantCardSections reorders the screen. Section types not handled below
                        // add nothing.
                        allPlantCardSections.forEach { item ->
                            when (
                                    item
                            ) {

                                is PlantCardItem.TimelineEventsSection -> {
                                    // Each timeline section becomes one TimelineCard whose flat
                                    // list holds a date header per event, followed by that event's
                                    // entries with spacer rows.
                                    item.items?.let {
                                        val list2 = mutableListOf<TimelineItem>()

                                        val id = loadedPlant.id
                                        // lastDay goes back to -1 for every event, so grouping by
                                        // day never carries over from one event to the next.
                                        it.forEach { event ->
                                            var lastDay = -1
                                            // The header uses the plant id and the event title, so
                                            // every event's header has the same id for a given
                                            // plant.
                                            list2.add(TimelineItem.DateHeader(id.toString(), event.title))
                                            val entries = event.entries
                                            entries?.forEachIndexed { index, plantHistoryDtoV2 ->
                                                val currency: TimelineDetails
                                                // Each entry's date is converted to an Int so it can
                                                // be compared with its neighbours to group entries
                                                // that fall on the same day.
                                                val parseInt = plantHistoryDtoV2.date.toInt()

                                                // A lone entry is always WHOLE and gets its own
                                                // spacer, without looking at any neighbour.
                                                if (entries.size == 1) {
                                                    currency = TimelineDetails.WHOLE
                                                    list2.add(TimelineItem.DateSpacerItem(id = "${TimelineViewItemType.DATE_SPACER_ITEM.name}${id}"))
                                                } else {
                                                    // A last entry has no neighbour and compares against
                                                    // -1. For example, dates 5,5,5,7 give TOP (spacer
                                                    // added, lastDay set to 5), MIDDLE, BOTTOM, and then
                                                    // WHOLE with a spacer for 7.
                                                    val nextParse = entries.getOrNull(index +1)?.date?.toInt() ?: -1
                                                    // lastDay is set only in the TOP branch, so it stays
                                                    // at the start day of the current run until the next
                                                    // run begins.
                                                    if (lastDay == parseInt && nextParse != parseInt) {
                                                        currency = TimelineDetails.BOTTOM
                                                    } else if (lastDay == parseInt){
                                                        currency = TimelineDetails.MIDDLE
                                                    } else  if (nextParse != parseInt) {
                                                        currency = TimelineDetails.WHOLE
                                                        list2.add(TimelineItem.DateSpacerItem(id = "${TimelineViewItemType.DATE_SPACER_ITEM.name}${id}"))

                                                    } else {
                                                        // The first entry of a run of two or more on one day
                                                        // opens the group, gets the spacer and records the
                                                        // day for the entries that follow.
                                                        currency = TimelineDetails.TOP
                                                        lastDay = parseInt
                                                        list2.add(TimelineItem.DateSpacerItem(id = "${TimelineViewItemType.DATE_SPACER_ITEM.name}${id}"))
                                                    }
                                                }
                                                // Picks the timeline row type and icon from the
                                                // event type string. Matching is exact against the
                                                // PlantActivity enum names, and any other string is
                                                // shown as a tracked-progress row with the edit
                                                // icon.
                                                val description =
                                                    when (plantHistoryDtoV2.eventType) {
                                                        PlantActivity.water.name -> TimelineItem.ActionEvent(
                                                            id.toString(),
                                                            R.drawable.ic_water_half_filled,
                                                            plantHistoryDtoV2,
                                                            currency
                                                        )

                                                        // Snoozes and soil checks share the snooze icon and
                                                        // the action row type.
                                                        PlantActivity.snooze.name,
                                                        PlantActivity.check_soil.name -> TimelineItem.ActionEvent(
                                                            id.toString(),
                                                            R.drawable.ic_snooze_z,
                                                            plantHistoryDtoV2,
                                                            currency
                                                        )

                                                        // New photos and moves share the edit icon and the
                                                        // tracked-progress row type, the same pair used for
                                                        // unknown event types.
                                                        PlantActivity.new_photo.name,
                                                        PlantActivity.move_plant.name -> TimelineItem.TrackedProgressEvent(
                                                            id.toString(),
                                                            R.drawable.ic_edit_details_orange,
                                                            plantHistoryDtoV2,
                                                            currency
                                                        )

                                                        PlantActivity.question.name -> TimelineItem.QuestionPostEvent(
                                                            id.toString(),
                                                            R.drawable.ic_question_blue,
                                                            plantHistoryDtoV2,
                                                            currency
                                                        )

                                                        PlantActivity.post.name -> TimelineItem.QuestionPostEvent(
                                                            id.toString(),
                                                            R.drawable.ic_post,
                                                            plantHistoryDtoV2,
                                                            currency
                                                        )

                                                        PlantActivity.moment.name -> TimelineItem.TrackedProgressEvent(
                                                            id.toString(),
                                                            R.drawable.ic_camera,
                                                            plantHistoryDtoV2,
                                                            currency
                                                        )

                                                        // Notes take no icon argument; the row type gets
                                                        // only the id, the entry and its position.
                                                        PlantActivity.note.name -> TimelineItem.NoteEvent(
                                                            id.toString(),
                                                            plantHistoryDtoV2,
                                                            currency
                                                        )

                                                        // The new-plant row also gets the plant name, taken
                                                        // from the plant being displayed.
                                                        PlantActivity.new_plant.name -> TimelineItem.NewPlantEvent(
                                                            id.toString(),
                                                            plantName = loadedPlant.name,
                                                            timelineEvents = plantHistoryDtoV2,
                                                            position = currency
                                                        )

                                                        else -> TimelineItem.TrackedProgressEvent(
                                                            id.toString(),
                                                            R.drawable.ic_edit_details_orange,
                                                            plantHistoryDtoV2,
                                                            currency
                                                        )
                                                    }
                                                // The row is added after any spacer chosen above, so
                                                // each group's spacer comes before its first row.
                                                list2.add(description)
                                            }
                                        }
                                        // Added even when the events list is empty, as long as the
                                        // section's items are not null.
                                        mutableList.add(
                                            PlantCardViewItem.TimelineCard(
                                                id.toString(),
                                                loadedPlant.name,
                                                list2
                                            )
                                        )
                                    }
                                }

                                is PlantCardItem.WaterSection -> {
                                    // A paywalled water section shows a paywall card that still
                                    // carries the water guide row; otherwise only the first water
                                    // item is used, and with no items no card is added.
                                    if (item.isPaywalled) {
                                        mutableList.add(PlantCardViewItem.HydrationPaywall(waterGuideItem))
                                    } else {
                                        item.items?.let { it1 ->
                                            it1.firstOrNull()
                                                ?.let { it2 ->
                                                    val currentLocalDate = LocalDate.now()
                                                    // needsWatering below compares this date with today,
                                                    // so a next date equal to today already counts as
                                                    // due.
                                                    val nextWateringDate = it2.nextWaterDate

                                                    // today is read once per rebuild, so the due state
                                                    // changes only when some combined input emits, not
                                                    // when midnight passes.
                                                    mutableList.add(
                                                        PlantCardViewItem.HydrationCard(
                                                            id = PlantCardViewItemType.HYDRATION_CARD.name + loadedPlant.id,
                                                            lastWaterDate = it2.lastWaterDate,
                                                            nextWaterDate = nextWateringDate,
                                                            lastWaterLabel = it2.lastWateringDayTitle,
                                                            nextWaterLabel = it2.nextWateringDayTitle,
                                                            today = currentLocalDate,
                                                            photoUrl = loadedPlant.photo,
                                                            instructions =  it2.ctaText ?: "",
                                                            needsWatering = nextWateringDate <= currentLocalDate,
                                                            guideItem = waterGuideItem,
                                                        )
                                                    )
                                                }
                                        }
                                    }
                                }
                                is PlantCardItem.IndoorSunlightSection -> {
                                    // Paywalled sunlight shows only the paywall with the sunlight
                                    // guide row.
                                    if (item.isPaywalled) {
                                        mutableList.add(PlantCardViewItem.IndoorSunlightPaywall(sunlightGuideItem))
                                    } else {
                                        // Unlike water, the unlocked card is added even when items
                                        // are null, with null details.
                                        val details = item.items?.firstOrNull()

                                        mutableList.add(
                                            PlantCardViewItem.IndoorSunlightCard(
                                                "${PlantCardViewItemType.INDOOR_SUNLIGHT_CARD.name}${loadedPlant.id}",
                                                details,
                                                plantView.value?.thumbnailUrl,
                                                sunlightGuideItem,
                                            )
                                        )
                                    }
                                }

                                is PlantCardItem.ExpertHelpSection -> {
                                    // A diagnose card is always added for this section. The health
                                    // check is shown only when unlocked and the first item reports
                                    // more than zero previous questions, with null counting as
                                    // zero.
                                    mutableList.add(
                                        PlantCardViewItem.DiagnoseCard(
                                            id = PlantCardViewItemType.DIAGNOSE_CARD.name + loadedPlant.id,
                                            plant = loadedPlant,
                                            isPaywalled = item.isPaywalled,
                                            showHealthCheck = !item.isPaywalled && (item.items?.firstOrNull()?.numPreviousQuestions
                                                ?: 0) > 0
                                        )
                                    )
                                }
                                is PlantCardItem.SunshineSection -> {
                                    val sunshine = plantModel.sunshine
                                    // The paywall is added even when sunshine data is null.
                                    // Unlocked, the card needs non-null sunshine, otherwise
                                    // nothing is added.
                                    if (item.isPaywalled) {
                                        mutableList.add(PlantCardViewItem.SunshinePaywall(sunshine))
                                    } else if (sunshine != null) {
                                        mutableList.add(
                                            PlantCardViewItem.SunshineCard(
                                                "${PlantCardViewItemType.SUNSHINE_CARD.name}${loadedPlant.id}",
                                                sunshine
                                            )
                                        )
                                    }
                                }

                                is PlantCardItem.WeatherSection -> {
                                    // Weather may be null here. hasCitySet is read from the
                                    // current user-settings value, like the first name in the
                                    // health card.
                                    mutableList.add(
                                        PlantCardViewItem.WeatherDetailsCard(
                                            id = "${PlantCardViewItemType.WEATHER_DETAILS_CARD.name}${loadedPlant.id}",
                                            weather = plantModel.weather,
                                            hasCitySet = userRepository.getUserSettingsFlow().value?.data?.results?.firstOrNull()?.city != null,
                                            plantName = loadedPlant.name
                                        )
                                    )
                                }
                                is PlantCardItem.FertilizerInfoSection -> {
                                    // The lock state comes from the billing repository's current
                                    // value, not from the section itself: it is locked unless
                                    // fertilizer reminders are enabled, and a null billing state
                                    // also locks it.
                                    mutableList.add(
                                        PlantCardViewItem.FertilizerCard(
                                            id = "${PlantCardViewItemType.FERTILIZER_CARD.name}${loadedPlant.id}",
                                            guideItem = fertilizerGuideItem,
                                            plantName = loadedPlant.name,
                                            isPaywalled = billingRepository.observeState().value?.areFertilizerRemindersEnabled != true,
                                            item = item.items?.firstOrNull(),
                                            isGrowLight = growLightAvailabe,
                                        )
                                    )
                                }
                                is PlantCardItem.SpeciesInfoSection -> {
                                    // The first species item gives an about-me card; without one,
                                    // an identify-plant prompt takes its place.
                                    val aboutMe = item.items?.firstOrNull()
                                    if (aboutMe != null) {
                                        mutableList.add(
                                            PlantCardViewItem.AboutMeCard(
                                                id = "${PlantCardViewItemType.ABOUT_ME_CARD.name}${loadedPlant.id}",
                                                speciesInfo = aboutMe,
                                            )
                                        )
                                    } else {
                                        // The prompt's id is just the plant id, the same id the
                                        // community prompt and community card use.
                                        mutableList.add(
                                            PlantCardViewItem.NoSpecies(
                                                title = R.string.about_me,
                                                icon = R.drawable.ic_search,
                                                label = R.string.identify_plant,
                                                id = "${loadedPlant.id}",
                                                tagName = null,
                                                isCommunity = false,
                                            )
                                        )
                                    }
                                }
                                is PlantCardItem.TaxonomySection -> {
                                    val taxonomy = item.items?.firstOrNull()

                                    // Taxonomy adds a card only when the first item exists and
                                    // otherwise adds nothing.
                                    if (taxonomy != null) {
                                        mutableList.add(
                                            PlantCardViewItem.TaxonomyCard(
                                                id= "${PlantCardViewItemType.TAXONOMY_CARD.name}${loadedPlant.id}",
                                                plantName = loadedPlant.name,
                                                speciesInfo = taxonomy,
                                            )
                                        )
                                    }
                                }
                                is PlantCardItem.TipsSection -> {
                                    // Every tip in the section is converted in server order; null
                                    // items pass a null list to the tips card.
                                    val mappedItems = item.items?.map {
                                        buildTipItem(it)
                                    }

                                    // The tips card also gets the plant's completion percentage
                                    // along with the converted tips.
                                    mutableList.add(PlantCardViewItem.TipsCard(
                                        id = "${PlantCardViewItemType.TIPS_CARD.name}${loadedPlant.id}",
                                        plantName = loadedPlant.name,
                                        plantId = loadedPlant.id,
                                        mappedItems,
                                        loadedPlant.pctComplete,
                                    ))
                                }
                                is PlantCardItem.CommunitySection -> {
                                    // Only the first community item is used; its tag is checked
                                    // together with the species name below.
                                    val communityItem = item.items?.firstOrNull()
                                    val plantName = loadedPlant.speciesName

                                    // The identify prompt appears only when both the species name
                                    // and the tag name are null or empty; either one alone is
                                    // enough for the posts card, which then gets the species name,
                                    // possibly null.
                                    if (plantName.isNullOrEmpty() && communityItem?.tag?.tagName.isNullOrEmpty()) {
                                        mutableList.add(
                                            PlantCardViewItem.NoSpecies(
                                                title = R.string.community,
                                                icon = R.drawable.ic_hashtag_vector,
                                                label = R.string.identify_plant_community,
                                                id = "${loadedPlant.id}",
                                                tagName = communityItem?.tag?.displayName,
                                                isCommunity = true
                                            )
                                        )
                                    } else {
                                        mutableList.add(
                                            PlantCardViewItem.CommunityPostsCard(
                                                id = "${loadedPlant.id}",
                                                communityItem, plantName
                                            )
                                        )
                                    }
                                }
                                is PlantCardItem.GuidesSection -> {
                                    // The header receives the current expanded flag so it can draw
                                    // its toggle state.
                                    mutableList.add(
                                        PlantCardViewItem.GuidesHeader(
                                            PlantCardViewItemType.TIPS_CARD.name + loadedPlant.id,
                                            plantModel.guidesExpanded
                                        )
                                    )

                                    // Only the first guidesVisibleCount guides are shown until the section is expanded
                                    (item.items?.let { it.sortedBy { guide -> guide.sortIndex } })?.forEachIndexed { index, it ->

                                            if (
                                                plantModel.guidesExpanded || index < guidesVisibleCount
                                            )
                                                // With guidesVisibleCount at 2 and five guides, only
                                                // sort positions 0 and 1 are added while collapsed.
                                                // With the default of 0, no guide rows appear until
                                                // the section is expanded.
                                                mutableList.add(buildGuideItem(it, loadedPlant, detailedCareInfo))
                                        }
                                }
                                else -> {}
                            }
                        }
                        // Closes every fully loaded card list, after all sections.
                        mutableList.add(
                            PlantCardViewItem.ShareFeedbackCard(PlantCardViewItemType.ABOUT_ME_CARD.name + loadedPlant.id)
                        )
                    } else {
                        // A partial plant ends with this single placeholder, which stays until an
                        // emission arrives with a species section.
                        mutableList.add(PlantCardViewItem.LoadingCard)
                    }

                    // Posted as SUCCESS even when the list holds only the name plate, header and
                    // loading card.
                    _plantCardsView.value = ApiResult(Status.SUCCESS, mutableList)
                }
        }
    }

    /**
     * Logs analytics right away, then runs the action asynchronously. Setting ctaType triggers a
     * rebuild of the card list through loadPlant's combine, and the action's statuses go to
     * actionResultView.
     */
    fun postAction(plantId: Int, action: CareAction) {
        // The mapped action value is used for both analytics events, under the keys "action_type"
        // and "type".
        val actionTypeMap = CareActionMapper.toAnalyticsValue(action)
        analytics.logEvent(
            AnalyticsEvent.PLANTCARD_ACTION_PRESSED,
            mapOf("action_type" to actionTypeMap)
        )
        analytics.logEvent(
            AnalyticsEvent.PLANTCARD_GAMEPAD_PRESSED,
            mapOf("type" to CareActionMapper.toAnalyticsValue(action))
        )
        // Runs in viewModelScope, so the action flow stops being collected once the view model is
        // cleared.
        viewModelScope.launch {
            // first() waits for one popup emission. Only the popup whose id equals the water
            // review prompt key is picked, and if the data or a match is missing nothing is
            // posted.
            val popup = popupRepository.observePopups().first()?.data?.firstOrNull { it.id == PopupType.REVIEW_PROMPT_WATER.key }

            // Set before the plant check, so the card's call-to-action changes even if no plant is
            // shown yet. Watering maps to POST_WATER, a soil check to POST_SNOOZE, and every other
            // action clears it.
            ctaType.value = when (action) {
                CareAction.WATER -> NotificationKind.POST_WATER
                CareAction.CHECK_SOIL -> NotificationKind.POST_SNOOZE
                else -> null
            }

            // The action is sent for the plant currently shown, whose id is read here rather than
            // taken from the plantId argument.
            val currentPlant = plantView.value ?: return@launch

            // Each status from the repository flow becomes one posted result; a null emission or
            // any status other than SUCCESS or ERROR becomes LOADING.
            plantRepository.performCareAction(currentPlant.id, action).collect {
                val result = when (it?.status) {
                    Status.SUCCESS -> ApiResult(
                        Status.SUCCESS,
                        plantId
                    )
                    Status.ERROR -> ApiResult<Int>(
                        Status.ERROR,
                        error = it.error,
                        message = "Unable to update"
                    )
                    else -> {
                        ApiResult(Status.LOADING)
                    }
                }
                // The popup is posted before the result on each emission, so it can be posted
                // several times during one action.
                if (popup != null)
                    _popupView.value = OneShot(popup)
                _actionResultView.value = OneShot(result)
            }
        }
    }

    /**
     * Logs the event with no properties.
     */
    fun trackEvent(event: AnalyticsEvent) {
        analytics.logEventWithoutProperties(event)
    }

    /**
     * Passes the caller's map to the tracker as it is.
     */
    fun trackEventWithParams(event: AnalyticsEvent, params: Map<String, Any>) {
        analytics.logEvent(event, params)
    }

    /**
     * Logs a context-menu press, using the given name as the only property.
     */
    fun trackContextMenu(name: String) {
        analytics.logEvent(
            AnalyticsEvent.PLANTCARD_CONTEXTMENU_BUTTON_PRESSED,
            mapOf("name" to name)
        )
    }

    /**
     * The work is done by loadBatchContinuation, which receives this view model; running it in
     * viewModelScope ties it to the view model's lifetime.
     */
    fun loadBatch() {
        viewModelScope.launch { loadBatchContinuation(this@PlantCardViewModel) }
    }

    /**
     * Runs UndoLastFertilizeJob with this view model in viewModelScope.
     */
    fun undoFertilizeTask() {
        viewModelScope.launch { UndoLastFertilizeJob(this@PlantCardViewModel).run() }
    }

    /**
     * The plant is captured from plantView when the call is made, so it can be null if no plant
     * has loaded yet.
     */
    fun setFertilizerReminder(enabled: Boolean, fertilizerTypeId: String) {
        viewModelScope.launch { ReminderUpdateJob(this@PlantCardViewModel, plantView.value, enabled, fertilizerTypeId).run() }
    }

    /**
     * Passes the completed task and this view model to onFertilizeContinuation in viewModelScope.
     */
    fun completeTask(task: CompletedTask) {
        viewModelScope.launch { onFertilizeContinuation(this@PlantCardViewModel, task) }
    }

    /**
     * Passes the given plant id, not plantView's, to deletePlantContinuation.
     */
    fun deletePlant(plantId: Int) {
        viewModelScope.launch { deletePlantContinuation(this@PlantCardViewModel, plantId) }
    }
    /**
     * Fixed icon and color tables, looked up by exact type string. A type that is not listed gets
     * dynamic info built from server values in buildCareDetails.
     */
    private companion object {
        /**
         * Keyed by guide type. Each entry holds two drawables and a color resource. buildGuideItem
         * reads only the color, and the full entry becomes part of the care details for each
         * guide.
         */
        val GUIDE_CARE_INFO: Map<String, StaticCareInfo> = mapOf(
            "growth_difficulty" to StaticCareInfo(
                R.drawable.ic_footer_difficulty_gray,
                R.drawable.ic_footer_difficulty_colored,
                R.color.poppy
            ),
            "toxicity" to StaticCareInfo(
                R.drawable.ic_footer_toxicity_gray,
                R.drawable.ic_footer_toxicity_colored,
                R.color.poppy
            ),
            "soil" to StaticCareInfo(
                R.drawable.ic_footer_soil_gray,
                R.drawable.ic_footer_soil_colored,
                R.color.texas_rose
            ),
            "fertilizer" to StaticCareInfo(
                R.drawable.ic_footer_fertilizer_gray,
                R.drawable.ic_footer_fertilizer_colored,
                R.color.texas_rose
            ),
            "sunlight" to StaticCareInfo(
                R.drawable.ic_footer_direct_sun_gray,
                R.drawable.ic_footer_direct_sun_colored,
                R.color.daffodil
            ),
            "placement" to StaticCareInfo(
                R.drawable.ic_footer_placement_gray,
                R.drawable.ic_footer_placement_colored,
                R.color.daffodil
            ),
            "pot" to StaticCareInfo(
                R.drawable.ic_footer_pot_type_gray,
                R.drawable.ic_footer_pot_type_colored,
                R.color.teal_green
            ),
            "usda" to StaticCareInfo(
                R.drawable.ic_footer_usda_zone_gray,
                R.drawable.ic_footer_usda_zone_colored,
                R.color.teal_green
            ),
            "water" to StaticCareInfo(
                R.drawable.ic_water_footer_solid,
                R.drawable.ic_footer_water_colored,
                R.color.cerulean
            ),
            "humidity" to StaticCareInfo(
                R.drawable.ic_footer_humidity_gray,
                R.drawable.ic_footer_humidity_colored, R.color.cerulean
            ),
            "propagation" to StaticCareInfo(
                R.drawable.ic_footer_prop_gray,
                R.drawable.ic_footer_prop_colored,
                R.color.light_cornflower
            ),
            "flowers" to StaticCareInfo(
                R.drawable.ic_footer_flower_gray,
                R.drawable.ic_footer_flower_colored,
                R.color.light_cornflower
            ),
            "temperature" to StaticCareInfo(
                R.drawable.ic_footer_temp_gray,
                R.drawable.ic_footer_temp_colored,
                R.color.cornflower
            )
        )

        /**
         * Keyed by the tip's tipType string through buildCareDetails. Keys must match exactly, so
         * a type spelled differently from a key here gets dynamic server values instead.
         */
        val TIP_CARE_INFO: Map<String, StaticCareInfo> = mapOf(
            "new_plant_qurantine" to StaticCareInfo(
                R.drawable.ic_footer_newplant_gray,
                R.drawable.ic_footer_newplant_colored,
                R.color.teal_green
            ),
            "new_plant_growth_expectations" to StaticCareInfo(
                R.drawable.ic_footer_newplant_gray,
                R.drawable.ic_footer_newplant_colored,
                R.color.teal_green
            ),
            "summer_to_winter_transition" to StaticCareInfo(
                R.drawable.ic_footer_winter_gray,
                R.drawable.ic_footer_winter_colored,
                R.color.winter_counter
            ),
            "winter_to_summer_transition" to StaticCareInfo(
                R.drawable.ic_footer_direct_sun_gray,
                R.drawable.ic_footer_direct_sun_colored,
                R.color.daffodil
            ),
            "manual_overheating_check" to StaticCareInfo(
                R.drawable.ic_footer_heater_gray,
                R.drawable.ic_footer_heater_colored,
                R.color.potting_counter
            ),
            "manual_overcooling_check" to StaticCareInfo(
                R.drawable.ic_footer_ac_gray,
                R.drawable.ic_footer_ac_colored,
                R.color.cerulean
            ),
            "drainage_check" to StaticCareInfo(
                R.drawable.ic_footer_pot_type_gray,
                R.drawable.ic_footer_pot_type_colored,
                R.color.teal_green
            ),
            "low_humidity_check" to StaticCareInfo(
                R.drawable.ic_footer_humidity_gray,
                R.drawable.ic_footer_humidity_colored,
                R.color.cerulean
            ),
            "high_direct_light_check" to StaticCareInfo(
                R.drawable.ic_footer_direct_sun_gray,
                R.drawable.ic_footer_direct_sun_colored,
                R.color.daffodil
            ),
            "pot_type_check" to StaticCareInfo(
                R.drawable.ic_footer_pot_type_gray,
                R.drawable.ic_footer_pot_type_colored,
                R.color.teal_green
            ),
            "monitoring_for_pests" to StaticCareInfo(
                R.drawable.ic_footer_newplant_gray,
                R.drawable.ic_footer_newplant_colored,
                R.color.teal_green
            )
        )
    }
}

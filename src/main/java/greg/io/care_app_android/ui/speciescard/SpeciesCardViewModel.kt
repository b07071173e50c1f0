/*
 * Loads a species summary from the care repository, combines it with a guide-expansion flag, and
 * turns each emission into two outputs: the full card list in speciesCardDialog and a single
 * dialog item in speciesList, posted by postSpeciesSummary. On construction it reads a bundled
 * JSON list of indoor species into memory and hands it to a detector and a frame processor.
 * loadSpecies falls back to that list for badge ids when the caller passes none. Each loadSpecies
 * call cancels the previous collection job before starting a new one. The scan methods push the
 * final update status to scanResult.
 */
package greg.io.care_app_android.ui.speciescard

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import detection.FrameProcessor
import detection.PlantDetector
import identifier.PlantIdentifier
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.CareDetailsTypeInfo
import greg.io.care_app_android.ui.care.CareInfo
import greg.io.care_app_android.ui.plantcard.PlantCardViewItemType
import greg.io.care_app_android.ui.scans.PlantScanInfo
import greg.io.models.plant.PlantDtoV2
import greg.io.models.plant.SpeciesInfoItem
import greg.io.models.scan.UpsertScanData
import greg.io.models.species.IndoorPlantSpecies
import greg.io.models.species.SpeciesSummaryResponse
import greg.io.models.util.ApiResult
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import timber.log.Timber
import app.plantcard.PlantCardViewItem
import app.cyvato.GuideKind
import dorvetix.DefaultConfigs
import app.repository.AnalyticsRepository
import app.repository.CareRepository
import app.repository.PopupRepository
import app.navigation.args.addToCareSchedule
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import java.time.Instant
import ui.AnalyticsViewModel
import app.util.OneShot

/**
 * Hilt supplies every constructor argument. The application context is used only in init to open
 * the asset, and savedStateHandle is read once into the two flags below.
 */
@HiltViewModel
class SpeciesCardViewModel @Inject constructor(
    val plantRepository: CareRepository,
    private val authRepository: AuthRepository,
    val engine: PlantIdentifier,
    analytics: AnalyticsTracker,
    private val analyticsRepository: AnalyticsRepository,
    val popupRepository: PopupRepository,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
) : AnalyticsViewModel(analytics) {

    private val analyticsTracker: AnalyticsTracker = analytics
    /**
     * Holds the collection coroutine started by loadSpecies. It is cancelled before each
     * replacement, and also on the species id 0 path.
     */
    private var loadJob: Job? = null
    /**
     * Defaults to false when the navigation argument is missing, and is passed unchanged into the
     * header item.
     */
    private val added: Boolean = savedStateHandle.get<Boolean>("added") ?: false
    /**
     * Unlike added, this defaults to true when the argument is absent.
     */
    private val fromAlternateSpecies: Boolean = savedStateHandle.get<Boolean>("fromAlternateSpecies") ?: true

    /**
     * Sets how many sorted guides appear while collapsed. With the default 0 and guidesExpanded
     * false, only the guides header is added and no GuideItem rows follow. It is read on each
     * emission, so a change takes effect at the next emission of the combined flow.
     */
    var visibleGuideCount: Int = 0

    /**
     * Pairs the latest repository result with the expansion flag as the single output of combine.
     */
    data class SpeciesInfo(
        val speciesResponse: ApiResult<SpeciesSummaryResponse>,
        val guidesExpanded: Boolean
    )

    private val refreshTrigger = MutableStateFlow<Unit?>(null)
    /**
     * Because this is combined with the summary flow, setting a new value re-emits the last
     * summary and rebuilds the card list with guides shown or cut, without a new repository call.
     * StateFlow skips equal values, so setting the same flag twice does nothing.
     */
    val expandedState = MutableStateFlow<Boolean>(false)
    /**
     * Starts empty and is replaced by the parsed asset list in init. A loadSpecies call that reads
     * it before parsing finishes gets no badge fallback.
     */
    private var indoorSpecies: List<IndoorPlantSpecies> = mutableListOf()
    /**
     * Both stay null until the init coroutine creates them, which is why the assignments there use
     * safe calls.
     */
    private var speciesCache: PlantDetector? = null
    private var cacheWatcher: FrameProcessor? = null

    /**
     * Receives LOADING and ERROR results from loadSpecies and SUCCESS results from
     * postSpeciesSummary, each wrapped in OneShot.
     */
    private val speciesListResult = MutableLiveData<OneShot<ApiResult<List<PlantCardViewItem>>>>()
    val speciesList: LiveData<OneShot<ApiResult<List<PlantCardViewItem>>>> get() = speciesListResult

    /**
     * Written only by loadSpecies, with LOADING, ERROR or SUCCESS carrying the full ordered card
     * list.
     */
    private val speciesCardItems = MutableLiveData<ApiResult<List<PlantCardViewItem>>>()
    val speciesCardDialog: LiveData<ApiResult<List<PlantCardViewItem>>> get() = speciesCardItems

    val actionState: MutableLiveData<PlantDtoV2> = MutableLiveData<PlantDtoV2>()


    val plantResult = MutableLiveData<OneShot<ApiResult<PlantDtoV2>>>()
    val plantState: LiveData<OneShot<ApiResult<PlantDtoV2>>> get() = plantResult

    val loadingState = MutableLiveData<OneShot<Boolean>>()
    val isLoading: LiveData<OneShot<Boolean>> get() = loadingState

    /**
     * saveScan and saveScanAsComplete both write here, so an observer cannot tell from the value
     * which call produced it.
     */
    val scanResult = MutableLiveData<OneShot<ApiResult.Status>>()
    val scanResult2: LiveData<OneShot<ApiResult.Status>> get() = scanResult

    init {

        viewModelScope.launch {
            val config = DefaultConfigs.defaultConfig
            // The detector and processor are built before the asset is read, so they exist even if
            // reading fails; they then simply never receive a species list.
            speciesCache = PlantDetector(config)
            cacheWatcher = FrameProcessor(config)
            try {
                // Reads the whole asset into one string; use closes the reader even when reading
                // throws.
                val json = context.assets.open("v5_indoor_species.json").bufferedReader().use {
                    it.readText()
                }
                // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection. The
                // parameterized type is needed because List<IndoorPlantSpecies> is erased at
                // runtime.
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                val type = Types.newParameterizedType(List::class.java, IndoorPlantSpecies::class.java)
                val adapter = moshi.adapter<List<IndoorPlantSpecies>>(type)
                // fromJson returns null when the document is the JSON literal null, which becomes
                // an empty list here.
                indoorSpecies = adapter.fromJson(json) ?: emptyList()
                // The same list instance is handed to both the detector and the processor.
                speciesCache?.species = indoorSpecies
                cacheWatcher?.species = indoorSpecies
            } catch (e: Exception) {
                // Any exception, such as a missing asset or malformed JSON, is only logged.
                // indoorSpecies stays empty and the rest of the view model keeps working.
                Timber.e(e, "Failed to read local json: ${e.message}")
            }
        }
    }

    /**
     * The species id is converted to a string to key the repository stream.
     */
    fun loadSpecies(speciesId: Int, sunGuideIds: List<String>?) {
        // Species id 0 skips the repository. It posts only a dialog item built from a default
        // SpeciesInfoItem, leaves speciesCardDialog untouched and cancels any previous load.
        if (speciesId == 0) {
            loadJob?.cancel()
            postSpeciesSummary(SpeciesSummaryResponse(SpeciesInfoItem()))
            return
        }

        // Resolved once per call. For example, with sunGuideIds null or empty and speciesId 42, it
        // takes the badges of local species 42, or null if no entry matches. A non-empty list is
        // used as given, and a later asset parse does not change this value.
        val actualSunGuideIds = if (sunGuideIds.isNullOrEmpty()) {
            indoorSpecies.firstOrNull { it.id == speciesId }?.badges
        } else {
            sunGuideIds
        }

        refreshTrigger.value = null

        // Cancelling first stops the old stream from overwriting the LiveData with another
        // species' items after the new load starts.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // combine emits only after both flows have emitted once. expandedState always holds a
            // value, so the first summary emission passes straight through, and each later change
            // of either flow re-runs the block.
            plantRepository.observeSpeciesSummary(speciesId.toString())
                .combine(expandedState) { speciesResponse, guidesExpanded ->
                    SpeciesInfo(speciesResponse, guidesExpanded)
                }.collect { result ->
                    when (result.speciesResponse.status) {
                        // LOADING replaces both outputs with status-only results, clearing any
                        // earlier card data.
                        ApiResult.Status.LOADING -> {
                            speciesCardItems.value =
                                ApiResult(ApiResult.Status.LOADING, null, null, null)
                            speciesListResult.value =
                                OneShot(
                                    ApiResult(
                                        ApiResult.Status.LOADING,
                                        null,
                                        null,
                                        null
                                    )
                                )
                        }

                        // Forwards the repository error with a fixed message to both outputs.
                        // Every ERROR emission calls reportError again, including re-emissions
                        // triggered by toggling expandedState.
                        ApiResult.Status.ERROR -> {
                            speciesCardItems.value =
                                ApiResult(
                                    ApiResult.Status.ERROR,
                                    null,
                                    result.speciesResponse.error,
                                    "Could not load species"
                                )
                            speciesListResult.value =
                                OneShot(
                                    ApiResult(
                                        ApiResult.Status.ERROR,
                                        null,
                                        result.speciesResponse.error,
                                        "Could not load species"
                                    )
                                )
                            reportError(source = "speciesCard", description = "something_went_wrong")
                        }

                        else -> {
                            // Any status other than LOADING or ERROR is treated as success. Null
                            // data adds nothing, so both outputs keep their previous values.
                            val speciesSummary = result.speciesResponse.data
                            speciesSummary?.let {
                                // A null badge list becomes empty, so the badges row is always
                                // present.
                                val sunGuideIdsNonNull = actualSunGuideIds ?: emptyList()
                                val newGuides = mutableListOf<CareDetailsTypeInfo>()
                                // Cards are added in a fixed order: header, badges, about me,
                                // accuracy, guides header, then guide items.
                                val cardItems = mutableListOf<PlantCardViewItem>()

                                // Item ids append the species id to the enum name; species 7 gives
                                // "SPECIES_INFO7". Photos are joined with the default ", "
                                // separator, or passed as null when there are none.
                                cardItems.add(
                                    PlantCardViewItem.SpeciesInfoHeader(
                                        PlantCardViewItemType.SPECIES_INFO.name + speciesSummary.speciesInfo.id,
                                        speciesSummary.speciesInfo.photos?.joinToString(),
                                        speciesSummary.speciesInfo,
                                        added = added,
                                        fromAlternateSpecies = fromAlternateSpecies
                                    )
                                )

                                // This id has no species suffix, so it is the same for every
                                // species.
                                cardItems.add(
                                    PlantCardViewItem.SpeciesCardBadges(
                                        id = PlantCardViewItemType.SPECIES_BADGES.name,
                                        badges = sunGuideIdsNonNull
                                    )
                                )

                                cardItems.add(
                                    PlantCardViewItem.AboutMeCard(
                                        id = PlantCardViewItemType.ABOUT_ME_CARD.name + speciesSummary.speciesInfo.id,
                                        speciesInfo = speciesSummary.speciesInfo
                                    )
                                )

                                cardItems.add(
                                    PlantCardViewItem.SpeciesAccuracy(
                                        id = PlantCardViewItemType.SPECIES_ACCURACY.name + speciesSummary.speciesInfo.id,
                                        speciesInfo = speciesSummary.speciesInfo
                                    )
                                )

                                val speciesMap: Map<String, CareInfo.StaticCareInfo> = CARE_INFO_MAIN

                                // newGuides is filled from every guide in repository order,
                                // unsorted and regardless of expansion, and each GuideItem
                                // receives this full list.
                                speciesSummary.careGuides?.forEach {
                                    newGuides.add(
                                        CareDetailsTypeInfo(
                                            it.guideType,
                                            speciesMap[it.guideType]
                                                ?: CareInfo.DynamicCareInfo(
                                                    icon = it.shortIconUrl,
                                                    color = it.uxOverrides?.accentColor?.let {
                                                        // An accent string that Color.parseColor cannot read
                                                        // throws IllegalArgumentException inside the
                                                        // collector. A missing accent falls back to
                                                        // Color.BLACK.
                                                        Color.parseColor(it)
                                                    } ?: Color.BLACK),
                                            GuideKind.GUIDE
                                        )
                                    )
                                }

                                // The guides header is added even when the summary has no care
                                // guides.
                                cardItems.add(
                                    PlantCardViewItem.GuidesHeader(
                                        id = PlantCardViewItemType.TIPS_CARD.name,
                                        expanded = result.guidesExpanded
                                    )
                                )
                                // The index counts positions after the stable sort. With
                                // visibleGuideCount 3 and expansion off, only the three guides
                                // with the lowest sortIndex are shown. The id joins enum name,
                                // species id and sortIndex, so species 7 with sortIndex 2 gives
                                // "GUIDE_ITEM72".
                                speciesSummary.careGuides?.sortedBy { it.sortIndex }
                                    ?.forEachIndexed { index, guide ->
                                        // show only the visible guides, or all of them when guidesExpanded is true
                                        if (result.guidesExpanded || index < visibleGuideCount) {
                                            // For guide types not in the map, background falls
                                            // back to the cornflower resource id. This differs
                                            // from DynamicCareInfo above, which stores a parsed
                                            // colour int.
                                            cardItems.add(
                                                PlantCardViewItem.GuideItem(
                                                    id = PlantCardViewItemType.GUIDE_ITEM.name + speciesSummary.speciesInfo.id + guide.sortIndex,
                                                    icon = guide.iconUrl,
                                                    attribute = guide.attribute,
                                                    value = guide.value,
                                                    background = speciesMap[guide.guideType]?.color
                                                        ?: R.color.cornflower,
                                                    speciesName = speciesSummary.speciesInfo.name
                                                        ?: "unknown species",
                                                    plantName = speciesSummary.speciesInfo.genus
                                                        ?: "unknown name",
                                                    plantId = speciesSummary.speciesInfo.id ?: 0,
                                                    guideType = guide.guideType,
                                                    allGuides = newGuides
                                                )
                                            )
                                        }
                                    }
                                // The full list is posted before the dialog item, and
                                // postSpeciesSummary then posts to speciesList.
                                speciesCardItems.value =
                                    ApiResult(
                                        ApiResult.Status.SUCCESS,
                                        cardItems,
                                        null,
                                        null
                                    )
                                postSpeciesSummary(speciesSummary)
                            }
                        }
                    }
                }
        }
    }

    fun logAnalyticEvent(event: AnalyticsEvent, bundle: Map<String, Any>) {
        // Runs in viewModelScope, so logging is dropped if the view model is cleared first. Only
        // the event name is forwarded, not the event object.
        viewModelScope.launch {
            analyticsRepository.logEvent(event.eventName, bundle)
        }
    }

    fun saveScan(scanInfo: PlantScanInfo) {
        // Instant.parse accepts only ISO-8601 instants and throws DateTimeParseException before
        // any coroutine starts, so a bad timestamp reaches the caller.
        val updateScanData = UpsertScanData(
            id = scanInfo.id,
            createdAt = Instant.parse(scanInfo.createdAt),
            updatedAt = Instant.parse(scanInfo.updatedAt),
            scanSessionUuid = scanInfo.scanSessionUuid,
            coverMediaId = scanInfo.coverMediaId,
            speciesConfirmed = false
        )
        viewModelScope.launch {
            // last() waits for the update flow to complete and keeps only its final status. It
            // throws NoSuchElementException if the flow completes without emitting.
            scanResult.value = OneShot(plantRepository.updateScan(updateScanData).last().status)
        }
    }

    /**
     * Identical to saveScan except that the scan is sent with speciesConfirmed true.
     */
    fun saveScanAsComplete(scanInfo: PlantScanInfo) {
        val updateScanData = UpsertScanData(
            id = scanInfo.id,
            createdAt = Instant.parse(scanInfo.createdAt),
            updatedAt = Instant.parse(scanInfo.updatedAt),
            scanSessionUuid = scanInfo.scanSessionUuid,
            coverMediaId = scanInfo.coverMediaId,
            speciesConfirmed = true
        )
        viewModelScope.launch {
            scanResult.value = OneShot(plantRepository.updateScan(updateScanData).last().status)
        }
    }

    /** Adds the scanned plant to the care schedule (the species card's add button). */
    fun resetState(scanId: String) {
        // The call is launched and its outcome is not observed, so nothing is posted to any
        // LiveData on success or failure.
        viewModelScope.launch { addToCareSchedule(scanId) }
    }

    /**
     * Always posts exactly one item with SUCCESS status. Callers are loadSpecies, for each
     * successful summary and for species id 0, and any outside caller.
     */
    fun postSpeciesSummary(species: SpeciesSummaryResponse) {
        // This local shadows the speciesCardItems field, so this method writes only to
        // speciesListResult.
        val speciesCardItems = mutableListOf<PlantCardViewItem>()

        species.speciesInfo.let {
            // A null name selects the empty-state item. Kotlin string concatenation turns a null
            // id into the text "null", so a missing id gives "SPECIES_CARD_DIALOGnull".
            val isAboutMeAvailable = (it.name != null)
            if (isAboutMeAvailable) {
                speciesCardItems.add(
                    PlantCardViewItem.SpeciesCardDialog(
                        id = PlantCardViewItemType.SPECIES_CARD_DIALOG.name + it.id,
                        speciesInfo = it
                    )
                )
            } else {
                speciesCardItems.add(
                    PlantCardViewItem.SpeciesCardDialogEmptyState(
                        id = PlantCardViewItemType.SPECIES_CARD_DIALOG_EMPTY.name + it.id,
                        speciesInfo = it
                    )
                )
            }
        }

        speciesListResult.value =
            OneShot(
                ApiResult(
                    ApiResult.Status.SUCCESS,
                    speciesCardItems,
                    null,
                    null
                )
            )
    }

    /**
     * Both maps link a guide type string to a grey icon, a coloured icon and an accent colour
     * resource.
     */
    companion object {
        /**
         * Lookups use exact, case-sensitive keys. A guide type not listed here gets dynamic icon
         * and colour data in loadSpecies, and a cornflower background on its guide items. Types
         * are grouped in pairs that share an accent colour.
         */
        val CARE_INFO_MAIN: Map<String, CareInfo.StaticCareInfo> = mapOf(
            "growth_difficulty" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_difficulty_gray,
                R.drawable.ic_footer_difficulty_colored,
                R.color.poppy
            ),
            "toxicity" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_toxicity_gray,
                R.drawable.ic_footer_toxicity_colored,
                R.color.poppy
            ),

            "soil" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_soil_gray,
                R.drawable.ic_footer_soil_colored,
                R.color.texas_rose
            ),
            "fertilizer" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_fertilizer_gray,
                R.drawable.ic_footer_fertilizer_colored,
                R.color.texas_rose
            ),

            "sunlight" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_direct_sun_gray,
                R.drawable.ic_footer_direct_sun_colored,
                R.color.daffodil
            ),
            "placement" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_placement_gray,
                R.drawable.ic_footer_placement_colored,
                R.color.daffodil
            ),

            "pot" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_pot_type_gray,
                R.drawable.ic_footer_pot_type_colored,
                R.color.teal_green
            ),
            "usda" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_usda_zone_gray,
                R.drawable.ic_footer_usda_zone_colored,
                R.color.teal_green
            ),

            "water" to CareInfo.StaticCareInfo(
                R.drawable.ic_water_footer_solid,
                R.drawable.ic_footer_water_colored,
                R.color.cerulean
            ),
            "humidity" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_humidity_gray,
                R.drawable.ic_footer_humidity_colored,
                R.color.cerulean
            ),

            "propagation" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_prop_gray,
                R.drawable.ic_footer_prop_colored,
                R.color.light_cornflower
            ),

            "flowers" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_flower_gray,
                R.drawable.ic_footer_flower_colored,
                R.color.light_cornflower
            ),

            "temperature" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_temp_gray,
                R.drawable.ic_footer_temp_colored,
                R.color.cornflower
            )
        )

        /**
         * Has the same shape as CARE_INFO_MAIN for another set of guide types. Several entries
         * reuse the same icons and colours, such as the pot type icons for drainage_check and
         * pot_type_check.
         */
        val CARE_INFO_NEW_PLANT: Map<String, CareInfo.StaticCareInfo> = mapOf(
            "new_plant_qurantine" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_newplant_gray,
                R.drawable.ic_footer_newplant_colored,
                R.color.teal_green
            ),
            "new_plant_growth_expectations" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_newplant_gray,
                R.drawable.ic_footer_newplant_colored,
                R.color.teal_green
            ),
            "summer_to_winter_transition" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_winter_gray,
                R.drawable.ic_footer_winter_colored,
                R.color.winter_counter
            ),
            "winter_to_summer_transition" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_direct_sun_gray,
                R.drawable.ic_footer_direct_sun_colored,
                R.color.daffodil
            ),
            "manual_overheating_check" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_heater_gray,
                R.drawable.ic_footer_heater_colored,
                R.color.potting_counter
            ),
            "manual_overcooling_check" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_ac_gray,
                R.drawable.ic_footer_ac_colored,
                R.color.cerulean
            ),
            "drainage_check" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_pot_type_gray,
                R.drawable.ic_footer_pot_type_colored,
                R.color.teal_green
            ),
            "low_humidity_check" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_humidity_gray,
                R.drawable.ic_footer_humidity_colored,
                R.color.cerulean
            ),
            "high_direct_light_check" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_direct_sun_gray,
                R.drawable.ic_footer_direct_sun_colored,
                R.color.daffodil
            ),
            "pot_type_check" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_pot_type_gray,
                R.drawable.ic_footer_pot_type_colored,
                R.color.teal_green
            ),
            "monitoring_for_pests" to CareInfo.StaticCareInfo(
                R.drawable.ic_footer_newplant_gray,
                R.drawable.ic_footer_newplant_colored,
                R.color.teal_green
            )
        )
    }
}

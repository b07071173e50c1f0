/*
 * Drives the add-plant screen: it configures a plant detection engine and turns what it detects
 * into list items, camera target state and scan payloads. It also stages picked photos with names
 * and water-cycle entries. Engine output arrives through collectors launched in init on
 * viewModelScope: one maps plantsState to capture items, one takes the top recognition for a
 * picked photo, and one tracks the first live camera target. Each recognition yields an
 * UpsertScanData tagged with sessionUuid, plus a JPEG written to the cache directory whose path is
 * kept as a pending id or scan key. Results reach the UI through LiveData, and staging lists live
 * in StateFlows.
 */
package greg.io.care_app_android.ui.addplant

import addplant.ConfirmationItem
import addplant2.ObserveStateFlow
import addplant2.getScansJob
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository.BillingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import greg.io.care_app_android.ui.plantvision.PlantVisionCaptureViewItem
import greg.io.care_app_android.ui.plantvision.RecognitionInSpace
import greg.io.models.scan.IdentifiedTaxonData
import greg.io.models.scan.ScannedPlantData
import greg.io.models.species.SpeciesInfoDto
import greg.io.models.scan.UpsertScanData
import greg.io.models.util.ApiResult
import greg.io.models.water.WaterCycleDto
import identifier.PlantIdentifier
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.util.OneShot
import app.util.OnboardingRouter
import dorvetix.DefaultConfigs
import dorvetix.PlantDetector
import plants.PlantNameAndPhoto
import plants.StagedWaterCycle
import identification.PlantIdentification
import app.repository.AnalyticsRepository
import app.repository.CareRepository
import app.repository.UserRepository
import java.io.File
import java.util.UUID
import javax.inject.Inject
import ui.AnalyticsViewModel

/**
 * The init block casts engine to PlantDetector twice, so construction throws ClassCastException
 * unless the injected PlantIdentifier is a PlantDetector.
 */
@HiltViewModel
class AddPlantViewModel @Inject constructor(
    val plantsRepository: CareRepository,
    onboardingRouter: OnboardingRouter,
    analytics: AnalyticsTracker,
    val engine: PlantIdentifier,
    billingRepository: BillingRepository,
    @ApplicationContext private val context: Context,
    private val userRepository: UserRepository,
    private val analyticsRepository: AnalyticsRepository,
    savedStateHandle: SavedStateHandle,
) : AnalyticsViewModel(analytics) {

    // region Live Data Properties
    private val _plantVisionItems = MutableLiveData<List<PlantVisionCaptureViewItem>>()
    /**
     * Filled only by the first collector in init, which maps the engine's plantsState.
     */
    val plantVisionItems: LiveData<List<PlantVisionCaptureViewItem>> = _plantVisionItems
    val mutableUiState = MutableLiveData(AddPlantUiState())
    val uiState: LiveData<AddPlantUiState> = mutableUiState
    val cameraEvents = MutableLiveData<PlantCameraEvent>()
    val cameraConfig = MutableLiveData(DefaultConfigs.defaultConfig)
    val mutablePhotoState = MutableLiveData(PhotoUiState())
    val photoState: LiveData<PhotoUiState> = mutablePhotoState
    private val _confirmationItems = MutableLiveData<List<ConfirmationItem>>()
    val confirmationItems: MutableLiveData<List<ConfirmationItem>> = _confirmationItems
    val addToCareResult = MutableLiveData<OneShot<ApiResult<List<Int>>?>>()
    /**
     * The same object as addToCareResult, so a value set there flows through addPlantResult and
     * isLoading.
     */
    val scanIds: LiveData<OneShot<ApiResult<List<Int>>?>> = addToCareResult
    // Each result is taken once, here, for the confirmation sheet.
    val addPlantResult: LiveData<ApiResult<List<Int>>?> = scanIds.map { it.take() }
    /**
     * A null result maps to false, so the spinner shows only for a result whose status is LOADING.
     */
    val isLoading: LiveData<Boolean> = addPlantResult.map { it?.status == ApiResult.Status.LOADING }
    val scanResults = MutableLiveData<List<PlantVisionCaptureViewItem>>()
    /**
     * Updates assign a new list rather than mutating in place, because a StateFlow emits only when
     * the new value differs from the old one.
     */
    private val plantCards = MutableStateFlow(emptyList<PlantNameAndPhoto>())
    private val stagedWaterCycles = MutableStateFlow(emptyList<StagedWaterCycle>())
    private val cachedImageUris = MutableStateFlow(emptyList<String>())
    /**
     * Set from a photo caption in setPhotoPath and compared with StagedWaterCycle.id and the plant
     * card id.
     */
    private val selectedPlantId = MutableLiveData<String?>(null)
    private val randomName = MutableLiveData<String?>()
    val waterCycleEvent = MutableLiveData<OneShot<ApiResult<WaterCycleDto?>?>?>()

    // endregion

    // region Properties
    var scanData: UpsertScanData? = null
    var pendingScanData: UpsertScanData? = null
    /**
     * Made once per view model, so every scan built by newScanData on this screen shares one
     * session id.
     */
    var sessionUuid: String? = UUID.randomUUID().toString()
    var pendingIdentification: PlantIdentification? = null
    var scanKey: String? = null
    var pendingScanId: String? = null
    var capturedTarget: RecognitionInSpace? = null
    var plantVisionInitialized = false
    var plantDetectedTracked = false
    var lastRecognition: PlantIdentification? = null
    var photoUploadInProgress = false
    var identificationInProgress = false
    // endregion

    private val isOnboarding = savedStateHandle.get<Boolean>("isOnboarding") ?: false

    init {
        // Engine configuration
        engine.setConfig(cameraConfig.value ?: DefaultConfigs.defaultConfig)

        // Initial Data Load
        this.loadScans()

        // Plant state observations
        val visionItems = (engine as PlantDetector).plantsState.map { plants ->
            plants.map { plant ->
                PlantVisionCaptureViewItem.Plant(
                    plant.id,
                    plant.species?.name ?: plant.label,
                    "${(plant.confidence * 100).roundToInt()}%",
                    null,
                    plant.bitmap,
                )
            }
        }
        // For each emission this is the first plant of the content getContentIfNotHandled returns,
        // or null when that is null or empty.
        val topRecognition = engine.getDetectedPlants().map { state -> state.getContentIfNotHandled()?.firstOrNull() }

        viewModelScope.launch {
            visionItems.collect { plantVisionItem ->
                _plantVisionItems.postValue(plantVisionItem)
            }
        }

        viewModelScope.launch {
            topRecognition.collect { recognition ->
                // A picked photo with a plant is uploaded as a scan (PlantVisionViewModelObserver).
                pendingScanData = recognition?.let(::newScanData)
                // The cached image comes from the picked photo's bitmap, not the recognition's,
                // and is null when there is no recognition or no bitmap.
                pendingScanId = recognition?.let { photoState.value?.bitmap?.let(::saveToCache) }
                // Copying a null photo state leaves it null; uploadRequested is true only when a
                // recognition arrived.
                mutablePhotoState.value = photoState.value?.copy(identification = recognition, uploadRequested = recognition != null)
            }
        }

        // The live camera's plant in view; a tap on capture uploads it.
        viewModelScope.launch {
            ObserveStateFlow((engine as PlantDetector).plantsState, this@AddPlantViewModel).collect { targets ->
                val target = targets.firstOrNull()
                scanData = target?.recognition?.let(::newScanData)
                scanKey = target?.recognition?.bitmap?.let(::saveToCache)
                mutableUiState.value = uiState.value?.copy(target = target, identification = target?.recognition)
            }
        }

        // Apply the flag to the selected plant's staged entry
        viewModelScope.launch {
            // On each units emission, only the staged entry whose id equals selectedPlantId is
            // changed. With no selection, every entry is left as it is.
            userRepository.getMetricUnitsFlow().collect { isMetric ->
                stagedWaterCycles.value = stagedWaterCycles.value.map { cycle ->
                    if (cycle.id == selectedPlantId.value) {
                        cycle.copy(useMetricUnits = isMetric)
                    } else {
                        cycle
                    }
                }
            }
        }
    }

    // region Data Loading (Scans)
    fun loadScans() {
        // Launched on viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch {
            getScansJob(null)
        }
    }

    /**
     * A successful delete reloads the whole scan list instead of removing one entry locally.
     */
    fun onDeleteSuccess() = loadScans()

    fun onUploadFinished() {
        // Only isCapturing changes and the target and identification stay; nothing happens if
        // uiState holds null.
        mutableUiState.value = uiState.value?.copy(isCapturing = false)
    }

    fun reset() {
        // Both states go back to all-null defaults, but scanData, pendingScanData, scanKey and the
        // staged lists are left as they are.
        mutableUiState.value = AddPlantUiState()
        mutablePhotoState.value = PhotoUiState()
    }

    /** A new scan of the identified plant: its species, the label species as alternates. */
    private fun newScanData(plant: PlantIdentification) = UpsertScanData(
        scanSessionUuid = sessionUuid,
        species = plant.species?.let { IdentifiedTaxonData(it.id, it.species) },
        speciesConfidence = plant.confidence,
        alternateSpecies = plant.labelSpeciesIds?.filterNotNull(),
        alternateSpeciesConfidence = plant.labelConfidences,
    )

    /** The image as a JPEG in the app's cache, for the upload. */
    private fun saveToCache(bitmap: Bitmap): String =
        File.createTempFile("scan", ".jpg", context.cacheDir).apply {
            // createTempFile gives each call a unique file name, and JPEG quality is 90 of 100;
            // nothing here deletes these files.
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.path
    // endregion

    fun logAnalyticEvent(event: AnalyticsEvent, properties: Map<String, Any>?) {
        viewModelScope.launch {
            // Sends the event by name through the repository, separate from the analytics tracker
            // that setPhotoPath and updatePlantNames call.
            analyticsRepository.logEvent(event.eventName, properties)
        }
    }

    fun setPhotoPath(imageUri: String, caption: String?) {
        viewModelScope.launch {
            val filePath = copyToCache(context, Uri.parse(imageUri))
            // With a caption, only selectedPlantId changes: no name is fetched and no URI or water
            // cycle is staged.
            if (caption != null) {
                selectedPlantId.value = caption
                return@launch
            }
            // The name is fetched first, then applied to the card whose id equals selectedPlantId.
            updatePlantNames(fetchRandomName())

            val uris = cachedImageUris.value.toMutableList()
            uris.add(filePath.toString())
            cachedImageUris.value = uris

            val list = stagedWaterCycles.value.toMutableList()
            list.add(
                StagedWaterCycle(
                    id = System.currentTimeMillis().toString(),
                    potSizeCm = null,
                    potSizeInches = null,
                    potSizeEstimate = null,
                    sunVisible = null,
                    lastWateredWeeksAgoEstimate = null,
                    lastWateredAt = null,
                    windowWithin3Feet = null,
                    useMetricUnits = null,
                    windowDistanceMeters = null,
                    environType = null,
                    growLight = null
                )
            )
            stagedWaterCycles.value = list
        }

        // Logged right away, before the coroutine finishes, and also when a caption is given.
        analytics.logEvent(AnalyticsEvent.ADDPLANT_BUTTON_PRESSED, mapOf("detail" to "photo"))
    }

    private fun updatePlantNames(autoName: String?) {
        // Only the card matching selectedPlantId is renamed; the others are kept as they are.
        plantCards.value = plantCards.value.map { plant ->
            if (plant.id == selectedPlantId.value) {
                plant.copy(
                    plantName = autoName
                )
            } else {
                plant
            }
        }
        // Stored even when no card matched, and null when the fetch gave no data.
        randomName.value = autoName

        // Runs on every uncaptioned photo pick, so one pick logs both "photo" and "add_plant".
        analytics.logEvent(AnalyticsEvent.ADDPLANT_BUTTON_PRESSED, mapOf("detail" to "add_plant"))
    }

    // Takes the first emitted result that carries data
    private suspend fun fetchRandomName() = plantsRepository.fetchRandomName()
        .firstOrNull { it.data != null }
        ?.data?.randomName

    /**
     * The whole flow is collected and the last emission wins; data that is not a SpeciesInfoDto
     * sets the name back to null.
     */
    private suspend fun getSpeciesFromImage(imagePath: String): String? {
        var name: String? = null
        plantsRepository.identifySpecies(imagePath)
            .collect {
                name = (it.data as? SpeciesInfoDto)?.name
            }

        return name
    }

    /**
     * Every field defaults to null, so reset and the initial value leave the UI with no target,
     * identification or flags.
     */
    data class AddPlantUiState(
        val identification: PlantIdentification? = null,
        val scanResult: OneShot<ScannedPlantData?>? = null,
        val isUploading: Boolean? = null,
        val target: RecognitionInSpace? = null,
        val isCapturing: Boolean? = null,
    )

    /**
     * Holds the picked photo's bitmap, which the topRecognition collector reads to cache the image
     * for upload.
     */
    data class PhotoUiState(
        val bitmap: Bitmap? = null,
        val scanResult: OneShot<ScannedPlantData?>? = null,
        val uploadRequested: Boolean? = null,
        val identification: PlantIdentification? = null,
        val isAttachmentLoading: Boolean? = null,
    )
}

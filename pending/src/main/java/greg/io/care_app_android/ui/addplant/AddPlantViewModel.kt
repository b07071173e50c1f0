package greg.io.care_app_android.ui.addplant

import addplant.ConfirmationItem
import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import billing.BillingManager
import greg.io.care_app_android.ui.plantvision.PlantVisionCaptureViewItem
import greg.io.models.scan.ScannedPlantData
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
import ui.AnalyticsViewModel
import vision.PlantProfile

class AddPlantViewModel(
    private val plantsRepository: CareRepository,
    onboardingRouter: OnboardingRouter,
    private val analytics: AnalyticsTracker,
    private val engine: PlantIdentifier,
    appEventsLogger: BillingManager,
    private val context: Context,
    private val userRepository: UserRepository,
    private val analyticsRepository: AnalyticsRepository,
    savedStateHandle: SavedStateHandle,
) : AnalyticsViewModel(analytics) {

    // region Live Data Properties
    private val _plantVisionItems = MutableLiveData<List<PlantVisionCaptureViewItem>>()
    val plantVisionItems: LiveData<List<PlantVisionCaptureViewItem>> = _plantVisionItems
    private val _plantVisionState = MutableLiveData(PlantVisionViewState())
    val plantVisionState: LiveData<PlantVisionViewState> = _plantVisionState
    val cameraEvents = MutableLiveData<PlantCameraEvent>()
    val cameraConfig = MutableLiveData(DefaultConfigs.defaultConfig)
    private val _attachmentState = MutableLiveData(AttachmentViewState())
    val attachmentState: LiveData<AttachmentViewState> = _attachmentState
    private val _confirmationItems = MutableLiveData<List<ConfirmationItem>>()
    val confirmationItems: LiveData<List<ConfirmationItem>> = _confirmationItems
    private val _scanIds = MutableLiveData<OneShot<ApiResult<List<Int>>>>()
    val scanIds: LiveData<OneShot<ApiResult<List<Int>>>> = _scanIds
    private val plantCards = MutableStateFlow(emptyList<PlantNameAndPhoto>())
    private val stagedWaterCycles = MutableStateFlow(emptyList<StagedWaterCycle>())
    private val cachedImageUris = MutableStateFlow(emptyList<String>())
    private val selectedPlantId = MutableLiveData<String?>(null)
    private val randomName = MutableLiveData<String?>()
    val waterCycleEvent = MutableLiveData<OneShot<ApiResult<WaterCycleDto?>?>?>()

    // endregion

    // region Properties
    var scanData: UpsertScanData? = null
    var pendingScanData: UpsertScanData? = null
    var sessionUuid: String? = null
    var currentRecognition: PlantIdentification? = null
    var lastRecognition: PlantIdentification? = null
    var photoUploadInProgress = false
    var identificationInProgress = false
    // endregion

    private val isOnboarding = savedStateHandle.get<Boolean>("isOnboarding") ?: false

    /**
     * The engine is configured before any flow below is collected, so recognitions start from the
     * current camera config.
     */
    init {
        // Engine configuration
        engine.configure(cameraConfig.value ?: DefaultConfigs.defaultConfig)

        // Initial Data Load
        this.loadScans()

        // Plant state observations
        val visionItems = (engine as PlantDetector).plantsState.map { plants ->
            plants.map { plant ->
                PlantVisionCaptureViewItem(
                    species = plant.species,
                    percentage = "${(plant.probability * 100).roundToInt()}%",
                    probability = (plant.probability.toFloat() * 100),
                    plantView = plant,
                )
            }
        }
        // Keeps only the first recognition. This is null when data is null or empty, which clears
        // currentRecognition in the view state.
        val topRecognition = engine.recognitions().map { state -> state.data?.firstOrNull() }

        viewModelScope.launch {
            visionItems.collect { plantVisionItem ->
                _plantVisionItems.postValue(plantVisionItem)
            }
        }

        // Setting value directly needs the main thread, which viewModelScope collectors run on.
        viewModelScope.launch {
            topRecognition.collect { recognition ->
                _plantVisionState.value = _plantVisionState.value?.copy(currentRecognition = recognition)
            }
        }

        // Apply the flag to the selected plant's staged entry
        viewModelScope.launch {
            // On each purchase emission, only the staged entry whose id equals selectedPlantId is
            // changed. With no selection, every entry is left as it is.
            userRepository.getPurchaseFlow().collect { isSubscribed ->
                stagedWaterCycles.value = stagedWaterCycles.value.map { cycle ->
                    if (cycle.id == selectedPlantId.value) {
                        cycle.copy(useMetricUnits = isSubscribed)
                    } else {
                        cycle
                    }
                }
            }
        }
    }

    // region Data Loading (Scans)
    fun loadScans() {
        viewModelScope.launch {
            plantsRepository.fetchScanResult(null).collect { apiResult ->
                when (apiResult) {
                    is ApiResult.Success -> {
                        // Non-success results are ignored, so scanData keeps the last successful
                        // value. Each call adds another collector.
                        scanData = apiResult.data
                    }

                    else -> {}
                }
            }
        }
    }
    // endregion

    fun logAnalyticEvent(event: AnalyticsEvent, properties: Map<String, Any>?) {
        // Runs asynchronously, so the caller does not wait for the event to be stored.
        viewModelScope.launch {
            analyticsRepository.logEvent(event.eventName, properties)
        }
    }

    fun setPhotoPath(imageUri: String, caption: String?) {
        viewModelScope.launch {
            // The file is copied even when a caption is given, but the copy is used only on the
            // captioned-less path.
            val filePath = copyToCache(context, Uri.parse(imageUri))
            if (caption != null) {
                // A caption is treated as the selected plant id and ends the call. No name is
                // fetched and nothing is cached or staged.
                selectedPlantId.value = caption
                return@launch
            }
            // Suspends until the repository emits a result with data. It passes null if the flow
            // completes without one.
            updatePlantNames(fetchRandomName())

            val uris = cachedImageUris.value.toMutableList()
            uris.add(filePath.toString())
            cachedImageUris.value = uris

            val list = stagedWaterCycles.value.toMutableList()
            // The id is the current time in milliseconds, which the purchase-flow update later
            // matches against selectedPlantId.
            list.add(
                StagedWaterCycle(
                    id = System.currentTimeMillis().toString(),
                    type = null,
                    useMetricUnits = null,
                    isAutomated = null,
                    selectedHour = null,
                    standardInterval = null,
                    seasonalIntervals = null,
                    sensorPin = null,
                    activeSensorDays = null,
                    lastSensorReading = null,
                    useSensorThreshold = null,
                    sensorThreshold = null
                )
            )
            stagedWaterCycles.value = list
        }

        // Tracked on every call, including the caption path, without waiting for the launched
        // work.
        analytics.track(AnalyticsEvent.ADDPLANT_BUTTON_PRESSED, mapOf("detail" to "photo"))
    }

    private fun updatePlantNames(autoName: String?) {
        // Only the card matching selectedPlantId is renamed. A null autoName clears that card's
        // name.
        plantCards.value = plantCards.value.map { plant ->
            if (plant.plantId == selectedPlantId.value) {
                plant.copy(
                    plantName = autoName
                )
            } else {
                plant
            }
        }
        // Stored even when no card matched the selection.
        randomName.value = autoName

        // A photo added without a caption logs both "photo" and "add_plant".
        analytics.track(AnalyticsEvent.ADDPLANT_BUTTON_PRESSED, mapOf("detail" to "add_plant"))
    }

    // Takes the first emitted result that carries data
    private suspend fun fetchRandomName() = plantsRepository.fetchRandomName()
        .firstOrNull { it.data != null }
        ?.data?.randomName

    /**
     * Returns the species from the last emission, or null if nothing is emitted. It suspends until
     * the flow completes.
     */
    private suspend fun getSpeciesFromImage(imagePath: String): String? {
        var name: String? = null
        plantsRepository.loadReminders(imagePath)
            .collect {
                name = it.species
            }

        return name
    }

    data class PlantVisionViewState(
        val currentRecognition: PlantIdentification? = null,
        val scannedPlantData: OneShot<ScannedPlantData?>? = null,
        val uploading: Boolean? = null,
        val plantInFocusVector: PlantProfile? = null,
    )

    data class AttachmentViewState(
        val attachedPhoto: Bitmap? = null,
        val attachmentPlantData: OneShot<ScannedPlantData?>? = null,
        val attachmentReady: Boolean? = null,
        val attachmentRecognition: PlantIdentification? = null,
        val uploading: Boolean? = null,
    )
}

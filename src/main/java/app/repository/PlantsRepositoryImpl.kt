/*
 * Exposes plant, task, scan, gallery and species operations as flows of ApiResult, and keeps
 * shared results in MutableStateFlow fields that observers read. Most single-call methods follow
 * one pattern: emit a loading result, run the API call through fetchResponse from BaseRepository,
 * then emit whatever it returns, all on Dispatchers.IO. Calls that change server data then reload
 * tasks, plants and the filtered task overview through refreshAfterUpdate, and often re-collect
 * the affected plant's timeline before the result is emitted. Larger operations are handed to
 * helper classes that receive this repository and work with its APIs and state flows.
 */
package app.repository

import care.CareAction
import care.CareActionMapper
import greg.io.models.action.CareActionResponse
import greg.io.models.carepage.UpdateFertilizerReminders
import greg.io.models.plant.PlantDto
import greg.io.models.plant.PlantDtoV2
import greg.io.models.plant.PlantGalleryMedia
import greg.io.models.plant.PlantsResponse
import greg.io.models.plant.RandomNameResponse
import greg.io.models.plant.Sunshine
import greg.io.models.plant.Weather
import greg.io.models.plant.PlantGalleryResponse
import greg.io.models.scan.ScannedPlantData
import greg.io.models.scan.ScannedPlantFeed
import greg.io.models.scan.UpsertScanData
import greg.io.models.task.CompleteTasksResponse
import greg.io.models.task.CompletedTask
import greg.io.models.task.TasksResponse
import greg.io.models.species.SpeciesSummaryResponse
import greg.io.models.util.ApiResult
import greg.io.networking.webservices.PlantsRequestBody
import app.api.CommunityApi
import app.api.PlantsApi
import app.api.SpeciesApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.util.ImageConverter
import retrofit2.Retrofit
import task.TaskType
import java.time.Instant
import java.time.LocalDate

/**
 * Holds the three API clients and the scope that getPlants, getTasks and fetchSunshine launch
 * their jobs in; apiClient goes only to BaseRepository.
 */
class PlantsRepositoryImpl internal constructor(
    val analytics: AnalyticsRepository,
    val timelineRepository: PlantsStateSource,
    val imageConverter: ImageConverter,
    val authRepository: AuthRepository,
    internal val communityApi: CommunityApi,
    internal val plantsApi: PlantsApi,
    internal val speciesApi: SpeciesApi,
    val scope: CoroutineScope,
    apiClient: Retrofit
) : BaseRepository(apiClient), PlantsRepository {

    /** The gallery's next-page cursor. */
    val _galleryCursor = MutableStateFlow<String?>(null)
    /**
     * Returns the same flow object that holds the cursor, so observers see each later assignment
     * to _galleryCursor.
     */
    override fun observeGalleryCursor() = _galleryCursor

    val _weather = MutableStateFlow<Weather?>(null)
    override fun observeWeather() = _weather

    val _mainPlants = MutableStateFlow<ApiResult<PlantsResponse>?>(null)

    /** The gallery's photos. */
    val _gallery = MutableStateFlow<List<PlantGalleryMedia>?>(null)
    override fun observeGallery() = _gallery

    /**
     * The plants with their plant-card sections. Starts as an empty list rather than null, unlike
     * the other state flows.
     */
    val _plantCards = MutableStateFlow(listOf<PlantDtoV2>())
    override fun getPlantCardsFlow() = _plantCards
    /**
     * Property initializers run in declaration order, so this line must stay below _plantCards;
     * placed above it, PlantDao would receive a field that is not yet set.
     */
    val plantDao = PlantDao(_plantCards)

    val _tasks = MutableStateFlow<ApiResult<TasksResponse>?>(null)
    override fun getTaskFlow() = _tasks

    val _sunshineSummary = MutableStateFlow<ApiResult<Sunshine>?>(null)
    override fun observeSunshineSummary() = _sunshineSummary

    val _plants = MutableStateFlow<ApiResult<PlantsResponse>?>(null)
    override fun observePlants() = _plants

    val _sunshine = MutableStateFlow<Sunshine?>(null)
    override fun observeSunshine() = _sunshine

    /**
     * Not exposed through an override; fetchScans reads it.
     */
    val _scanCache = MutableStateFlow<List<ScannedPlantData>?>(null)

    val _alternateSpecies = MutableStateFlow<ApiResult<List<SpeciesSummaryResponse>>?>(null)
    override fun observeAlternateSpecies() = _alternateSpecies

    /**
     * Runs after every property above has been initialized, so the listener is built from a
     * repository whose flows all exist.
     */
    init {
        authRepository.addListener(StateResetListener(this))
    }

    /**
     * Generic so that each flow can emit it as its first value whatever its result type is; only
     * the status is set, and the other three fields are null.
     */
    private fun <T> loadingResult(): ApiResult<T> {
        return ApiResult(
            ApiResult.Status.LOADING,
            null,
            null,
            null
        )
    }

    // Reloads tasks, profile and the task overview after a change on the server
    internal suspend fun refreshAfterUpdate() {
        // Only the last step is awaited. getTasks and getPlants launch jobs in scope and
        // return at once, while collecting observeTasksFiltered suspends until that flow
        // completes.
        getTasks(null, null)
        getPlants()
        observeTasksFiltered(filterPlants = true).collect()
    }

    /**
     * The API call, the reload and the timeline fetches all run inside call, so the emitted result
     * arrives only after every step has finished. Plant ids are read from the tasks, with nulls
     * dropped and duplicates removed: tasks for plants 3, 3, 7 and one with no attributes lead to
     * timeline fetches for 3 and 7 only.
     */
    override fun completeTasks(tasks: List<CompletedTask>): Flow<ApiResult<CompleteTasksResponse>> =
        flow {
            emit(loadingResult())
            val plants = fetchResponse(
                call = {
                    val response = plantsApi.completeTasks(
                        PlantsRequestBody.CompleteTasksBody(tasks)
                    )
                    refreshAfterUpdate()
                    tasks
                        .mapNotNull { it.attributes?.plantId }
                        .distinct()
                        .forEach { plantId ->
                            timelineRepository.fetchTimeline(plantId.toString(), null).collect()
                        }
                    response
                },
                errorMessage = "Error completing task"
            )
            emit(plants)
        }.flowOn(Dispatchers.IO)

    /**
     * A single API call with no reload afterwards, since nothing on the server changes.
     */
    override fun fetchRandomName(): Flow<ApiResult<RandomNameResponse>> =
        flow {
            emit(loadingResult())
            val plants = fetchResponse(
                call = {
                    val response = plantsApi.generateRandomName()
                    response
                },
                errorMessage = "Error generating random name"
            )
            emit(plants)
        }.flowOn(Dispatchers.IO)

    /**
     * Instant.now() is read when the flow is collected and call runs, not when performCareAction
     * is called. CareActionMapper turns the action into the value the API expects; the last field
     * of the request body is always null here.
     */
    override fun performCareAction(
        plantId: Int,
        actionType: CareAction
    ): Flow<ApiResult<CareActionResponse>> =
        flow {
            emit(loadingResult())
            val plants = fetchResponse(
                call = {
                    val postType = CareActionMapper.toApiValue(actionType)
                    val response = plantsApi.createCareAction(
                        PlantsRequestBody.CareAction(
                            plantId,
                            Instant.now(),
                            postType,
                            null
                        )
                    )
                    refreshAfterUpdate()
                    timelineRepository
                        .fetchTimeline(plantId.toString(), null)
                        .collect()
                    response
                },
                errorMessage = "Error posting plant action"
            )
            emit(plants)
        }.flowOn(Dispatchers.IO)

    /**
     * The continuation receives the flow's collector and does its own emitting; unlike its
     * neighbours, this method emits no loading result itself.
     */
    override fun deleteNote(
        plantId: Int,
        noteId: Int
    ): Flow<ApiResult<Unit>> =
        flow { DeleteTimelineNoteContinuation(this@PlantsRepositoryImpl, noteId, plantId.toString())(this) }.flowOn(Dispatchers.IO)

    /**
     * Only actionId goes to the API; plantId is used just to choose which timeline to fetch again
     * afterwards.
     */
    override fun undoCareAction(
        plantId: Int,
        actionId: Int
    ): Flow<ApiResult<Unit>> =
        flow {
            emit(loadingResult())
            val plants = fetchResponse(
                call = {
                    val response = plantsApi.deleteAction(actionId)

                    refreshAfterUpdate()
                    timelineRepository
                        .fetchTimeline(plantId.toString(), null)
                        .collect()
                    response
                },
                errorMessage = "Could not undo"
            )
            emit(plants)
        }.flowOn(Dispatchers.IO)

    /**
     * Unlike the other write calls, this one skips refreshAfterUpdate; it collects only the
     * filtered task overview and then this plant's timeline.
     */
    override fun addNote(
        plantId: Int,
        noteDetails: String
    ): Flow<ApiResult<Unit>> =
        flow {
            emit(loadingResult())
            val plants = fetchResponse(
                call = {
                    val response = plantsApi.createNote(
                        PlantsRequestBody.CreateNote(
                            plantId,
                            noteDetails
                        )
                    )
                    observeTasksFiltered(filterPlants = true).collect()
                    timelineRepository.fetchTimeline(
                        plantId.toString(),
                        null
                    ).collect()
                    response
                },
                errorMessage = "Can't create note"
            )
            emit(plants)
        }.flowOn(Dispatchers.IO)

    override fun updateFertilizerReminders(
        fertilizerConfig: UpdateFertilizerReminders,
        plantIds: List<Int>?
    ): Flow<ApiResult<Unit>> =
        flow {
            emit(loadingResult())
            // The two field names are sent as a fixed list alongside the config and plant ids.
            // Null plantIds are passed through unchanged.
            val plants = fetchResponse(
                call = {
                    val response = plantsApi.enableAllFertilizerReminders(
                        PlantsRequestBody.EnableAllFertilizerReminders(
                            listOf(
                                "has_fertilizer_reminders_enabled",
                                "ignore_growing_window_recommendation"
                            ),
                            fertilizerConfig,
                            plantIds
                        )
                    )
                    refreshAfterUpdate()
                    response
                },
                errorMessage = "Error enabling reminders"
            )
            emit(plants)
        }.flowOn(Dispatchers.IO)

    /**
     * When plant is given, its id is used even if plantId differs: plant id 5 with plantId 9
     * yields 5. When both are null, the id passed on is null.
     */
    override fun createPlant(
        plant: PlantDto?,
        plantId: Int?,
        name: String?,
        imagePath: String?,
        bornAt: Instant?,
        potSizeInches: Float?,
        potSizeCentimeters: Float?,
        directSunlight: Boolean?,
        sunlightHours: String?,
        windowDirectionCardinal: String?,
        growLight: Boolean?,
        potMaterialType: String?,
        potDrainage: Boolean?,
        soilVariety: String?,
        nearAirConditioning: Boolean?,
        nearHeater: Boolean?,
        nearHumidifier: Boolean?,
        environmentType: String?,
        lastWateredAt: Instant?,
        windowDistanceMeters: Float?,
        speciesId: Int?,
        isFertilizerReminderEnabled: Boolean?,
        isOffSeasonReminder: Boolean?
    ): Flow<ApiResult<Any?>> {
        // An existing plant's id wins over the given id
        val id = plant?.id ?: plantId
        // The arguments are passed in a different order from this function's parameters; for
        // example, speciesId comes right after the image path, and the amounts come after
        // the texts. Match them to UpdatePlantInfoAndImage by position, not by the signature above.
        return flow {
            // Invoking the helper with this hands it the flow collector, so the helper emits every
            // value that this flow produces.
            UpdatePlantInfoAndImage(
                this@PlantsRepositoryImpl,
                id,
                imagePath,
                speciesId,
                plant,
                name,
                bornAt,
                directSunlight,
                sunlightHours,
                windowDirectionCardinal,
                growLight,
                potMaterialType,
                potDrainage,
                soilVariety,
                nearAirConditioning,
                nearHeater,
                nearHumidifier,
                environmentType,
                potSizeInches,
                potSizeCentimeters,
                windowDistanceMeters,
                isFertilizerReminderEnabled,
                isOffSeasonReminder,
                lastWateredAt
            )(this)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The helper builds its own flow, and this method only moves its work to the IO dispatcher.
     */
    override fun updateScan(
        scan: UpsertScanData
    ): Flow<ApiResult<*>> =
        UpdateScanFlow(this, scan).asFlow().flowOn(Dispatchers.IO)

    /**
     * This flow has no flowOn, so it runs in the collector's context, unlike most flows here. The
     * same holds for loadGallery, observeTasksFiltered, observeCarePage,
     * observePlant, observePlantCard and scheduleCare.
     */
    override fun identifySpecies(
        imagePath: String
    ): Flow<ApiResult<*>> =
        flow { SpeciesFromImageFlow(this@PlantsRepositoryImpl, imagePath).run(this) }

    /**
     * The scan id is wrapped in a ScannedPlantData body, and a reload follows because the bulk add
     * creates plants on the server.
     */
    override fun addScannedPlant(
        scanId: String
    ): Flow<ApiResult<List<Int>>> =
        flow {
            emit(loadingResult())
            val body = ScannedPlantData(
                scannedPlantId = scanId
            )
            val response = fetchResponse(
                call = {
                    val response = plantsApi.bulkAddPlants(body)
                    refreshAfterUpdate()
                    response
                },
                errorMessage = "Error adding scanned plant to care schedule"
            )
            emit(response)
        }.flowOn(Dispatchers.IO)

    /**
     * No reload follows the delete, so the scan cache and other state flows are left as they were.
     */
    override fun deleteScan(id: String): Flow<ApiResult<Unit>> =
        flow {
            emit(loadingResult())
            val response = fetchResponse(
                call = {
                    plantsApi.deleteScannedPlant(id)
                },
                errorMessage = "Error deleting scan"
            )
            emit(response)
        }.flowOn(Dispatchers.IO)

    override fun fetchScans(
        cursor: String?
    ): Flow<ApiResult<ScannedPlantFeed>> {
        // The cache is read when this function is called, not when the flow is collected, so later
        // cache changes do not reach this flow. Without a cursor the list starts over.
        val list = if (cursor == null) emptyList() else _scanCache.value ?: emptyList()
        // Example: with a cursor and 10 cached scans, the helper starts from those 10; with a null
        // cursor it starts from an empty list.
        return flow { ScansFetchCoroutine(this@PlantsRepositoryImpl, cursor, list)(this) }
            .flowOn(Dispatchers.IO)
    }

    override fun loadGallery(
        plantId: Int,
        cursor: String?
    ): Flow<ApiResult<PlantGalleryResponse>> {
        // Without a cursor the cached list starts over empty
        if (cursor.isNullOrEmpty())
            // This reset takes effect when loadGallery is called, even if the returned flow is
            // never collected.
            _gallery.value = emptyList()
        // This is read after the possible reset, so a null or empty cursor always passes an empty
        // list, even if history was cached.
        val list = _gallery.value ?: emptyList()
        return flow { PlantPhotosCoroutine(this@PlantsRepositoryImpl, list, plantId, cursor)(this) }
    }

    /**
     * All the work is in PlantBatchesCollector, which receives the filter flag, this repository
     * and the optional user ids and emits into this flow.
     */
    override fun observeTasksFiltered(
        plantUserIds: List<String>?,
        filterPlants: Boolean
    ): Flow<ApiResult<*>> {
        return flow { PlantBatchesCollector(filterPlants, this@PlantsRepositoryImpl, plantUserIds).collect(this) }
    }

    /**
     * The trailing let turns the launched Job into Unit, so callers cannot join or cancel the job,
     * and the function returns before sunshine() has finished.
     */
    override suspend fun fetchSunshine() = scope.launch {
        sunshine()
    }.let { }

    /**
     * Same as fetchSunshine: the job is launched in scope and not awaited.
     */
    override suspend fun getPlants() = scope.launch {
        getMyPlants()
    }.let { }

    /**
     * Same fire-and-forget pattern: the continuation runs in scope with the cursor and task types
     * given, and this function does not wait for it.
     */
    override suspend fun getTasks(
        cursor: String?,
        taskTypes: List<String>?
    ) = scope.launch {
        GetTasksContinuation(this@PlantsRepositoryImpl, cursor, taskTypes)()
    }.let { }

    /**
     * The collector is built from this repository and the species id, and it emits straight into
     * this flow on the IO dispatcher.
     */
    override fun observeSpeciesSummary(speciesId: String): Flow<ApiResult<SpeciesSummaryResponse>> =
        flow { SpeciesSummaryFlowCollector(this@PlantsRepositoryImpl, speciesId).collect(this) }.flowOn(Dispatchers.IO)

    /**
     * Invoking the helper returns a Flow, not a collector action, which is why flowOn is applied
     * to its result directly.
     */
    override fun makePhotoIconForPlant(
        plantId: Int,
        mediaId: String
    ): Flow<ApiResult<Any?>> =
        SetCoverPhotoFlow(this, plantId, mediaId)().flowOn(Dispatchers.IO)

    /**
     * The helper takes isPlant before id, which is the reverse of this method's parameter order,
     * and it returns the flow itself.
     */
    override fun observeCarePage(
        careType: String,
        id: Int,
        isPlant: Boolean
    ): Flow<ApiResult<Any?>> =
        GetZalroTixDetailsContinuation(this, isPlant, id, careType)()

    /**
     * The collector is built from this repository and the plant id, and it emits into this flow in
     * the collector's context.
     */
    override fun observePlant(plantId: Int): Flow<ApiResult<*>> =
        flow { PlantByIdCollector(this@PlantsRepositoryImpl, plantId).collect(this) }

    /**
     * Delegates fully to getByIdV2, and forceFetch is passed ahead of plantId.
     */
    override fun observePlantCard(
        plantId: Int,
        forceFetch: Boolean
    ): Flow<ApiResult<PlantDtoV2>> =
        getByIdV2(forceFetch, plantId)

    /**
     * The whole id list goes to a single helper, which emits the result into this flow.
     */
    override fun fetchAlternateSpecies(
        speciesIds: List<Int>
    ): Flow<ApiResult<List<SpeciesSummaryResponse>>> = flow { SpeciesBriefsFetchCoroutine(this@PlantsRepositoryImpl, speciesIds)(this) }.flowOn(Dispatchers.IO)

    /**
     * taskType comes before plantId in the scheduleReminder call, and amount may be null; whatever
     * is emitted comes from scheduleReminder.
     */
    override fun scheduleCare(
        plantId: Int,
        taskType: TaskType,
        fertilizerTypeId: String,
        date: LocalDate,
        amount: Int?
    ): Flow<ApiResult<*>> =
        flow { scheduleReminder(this@PlantsRepositoryImpl, taskType, plantId, fertilizerTypeId, date, amount) }

    /**
     * The flow's type argument is written out because this override does not declare a return
     * type, so the type is inferred from this expression.
     */
    override fun uploadGalleryPhoto(
        plantId: Int,
        photoUri: String
    ) = flow<ApiResult<Any?>> { postPlantPhoto(this, plantId, photoUri) }.flowOn(Dispatchers.IO)

    /**
     * The continuation receives the image path and scan data together and emits into this flow on
     * the IO dispatcher.
     */
    override fun upsertScan(
        imagePath: String,
        scan: UpsertScanData
    ): Flow<ApiResult<*>> =
        flow { UploadScanContinuation(this@PlantsRepositoryImpl, imagePath, scan)(this) }.flowOn(Dispatchers.IO)

    /**
     * The plant id and media id are passed unchanged to the continuation, which emits every value
     * of this flow.
     */
    override fun removePhotoFromPlant(
        plantId: Int,
        mediaId: String
    ): Flow<ApiResult<*>> =
        flow { DeletePlantPhotoContinuation(this@PlantsRepositoryImpl, plantId, mediaId)(this) }.flowOn(Dispatchers.IO)

}

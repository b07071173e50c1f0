package si

import ak.TaskType
import gk.AuthRepository
import greg.io.models.action.CareActionResponse
import greg.io.models.carepage.UpdateFertilizerReminders
import greg.io.models.plant.PlantDto
import greg.io.models.plant.RandomNameResponse
import greg.io.models.scan.ScannedPlantData
import greg.io.models.scan.UpsertScanData
import greg.io.models.task.CompleteTasksResponse
import greg.io.models.task.CompletedTask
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
import tj.CareActionMapper
import tj.CareActionType
import java.time.Instant
import java.time.LocalDate

class PlantsRepositoryImpl(
    val analytics: AnalyticsTracker,
    val plantsStateSource: PlantsStateSource,
    val imageConverter: ImageConverter,
    val authRepository: AuthRepository,
    val communityApi: CommunityApi,
    val plantsApi: PlantsApi,
    val speciesApi: SpeciesApi,
    val scope: CoroutineScope,
    apiClient: do_.c0_2
) : BaseRepository(apiClient), PlantsRepository {

    val _user = MutableStateFlow<ApiResult<User>?>(null)
    override val user = _user

    val _loading = MutableStateFlow<ApiResult<Boolean>?>(null)
    override val loading = _loading

    val _mainPlants = MutableStateFlow<ApiResult<Plants>?>(null)

    val _history = MutableStateFlow<List<Actions>?>(null)
    override val history = _history

    /**
     * Starts as an empty list rather than null, unlike the other state flows.
     */
    val _taskCount = MutableStateFlow(listOf<ApiResult<TaskCount>?>())
    override val taskCount = _taskCount

    val _tasks = MutableStateFlow<ApiResult<Tasks>?>(null)
    override val tasks = _tasks

    val _tasksList = MutableStateFlow<ApiResult<PlantTasks>?>(null)
    override val tasksList = _tasksList

    val _alerts = MutableStateFlow<ApiResult<Tasks>?>(null)
    override val alerts = _alerts

    val _careReminders = MutableStateFlow<ApiResult<AddToCareSchedule>?>(null)
    override val careReminders = _careReminders

    /**
     * Not exposed through an override; fetchScanResult reads it.
     */
    val _scanCache = MutableStateFlow<List<Scans>?>(null)

    val _settings = MutableStateFlow<ApiResult<AppSettings>?>(null)
    override val settings = _settings

    init {
        // Registered once per instance at construction; the listener holds a reference to this
        // repository.
        authRepository.addResetListener(RepositoryResetListener(this))
    }

    /**
     * Status is LOADING and every other field is null. It is generic so the same first emission
     * fits each flow's result type.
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
    private suspend fun refreshAfterUpdate() {
        // Only the last step is awaited. updateTaskList and fetchProfile launch jobs in scope and
        // return at once, while collecting observeTasksFiltered suspends until that flow
        // completes.
        updateTaskList(null, null)
        fetchProfile()
        observeTasksFiltered(filterPlants = true).collect()
    }

    override fun completeTasks(tasks: List<CompletedTask>): Flow<ApiResult<CompleteTasksResponse?>> =
        flow {
            // Every write flow emits loading first, then exactly one result from fetchResponse.
            emit(loadingResult())
            // The refresh and notes reload run inside call, so a failure there is reported under
            // this call's message even when the server call itself succeeded. The result is
            // emitted only after the reloads finish.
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
                            plantsStateSource.observeNotes(plantId.toString(), null).collect()
                        }
                    response
                },
                message = "Error completing task"
            )
            emit(plants)
        }.flowOn(Dispatchers.IO)

    override fun getRandomPlantName(): Flow<ApiResult<RandomNameResponse?>> =
        flow {
            emit(loadingResult())
            val plants = fetchResponse(
                call = {
                    val response = plantsApi.generateRandomName()
                    response
                },
                message = "Error generating random name"
            )
            emit(plants)
        }.flowOn(Dispatchers.IO)

    override fun postCareAction(
        plantId: Int,
        actionType: CareActionType
    ): Flow<ApiResult<CareActionResponse?>> =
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
                    plantsStateSource
                        .observeNotes(plantId.toString(), null)
                        .collect()
                    response
                },
                message = "Error posting plant action"
            )
            emit(plants)
        }.flowOn(Dispatchers.IO)

    override fun cancelCareAction(
        plantId: Int,
        plantUserId: String?
    ): Flow<ApiResult<Unit?>> =
        flow(CancelCareActionFlow(plantId, this, plantUserId)).flowOn(Dispatchers.IO)

    override fun deleteCareAction(
        plantId: Int,
        actionId: Int
    ): Flow<ApiResult<Unit?>> =
        flow {
            emit(loadingResult())
            val plants = fetchResponse(
                call = {
                    val response = plantsApi.deleteAction(actionId)

                    refreshAfterUpdate()
                    plantsStateSource
                        .observeNotes(plantId.toString(), null)
                        .collect()
                    response
                },
                message = "Could not undo"
            )
            emit(plants)
        }.flowOn(Dispatchers.IO)

    override fun createTimelineNote(
        plantId: Int,
        noteDetails: String
    ): Flow<ApiResult<Unit?>> =
        flow {
            emit(loadingResult())
            // Only the task overview and this plant's notes are reloaded; the task list and
            // profile are left as they were.
            val plants = fetchResponse(
                call = {
                    val response = plantsApi.createNote(
                        PlantsRequestBody.CreateNote(
                            plantId,
                            noteDetails
                        )
                    )
                    observeTasksFiltered(filterPlants = true).collect()
                    plantsStateSource.observeNotes(
                        plantId.toString(),
                        null
                    ).collect()
                    response
                },
                message = "Can't create note"
            )
            emit(plants)
        }.flowOn(Dispatchers.IO)

    override fun enableAllFertilizerReminders(
        fertilizerConfig: UpdateFertilizerReminders?,
        plantIds: List<Int>?
    ): Flow<ApiResult<Unit?>> =
        flow {
            emit(loadingResult())
            // The two field names are sent as a fixed list alongside the config and plant ids.
            // Null values for fertilizerConfig or plantIds are passed through unchanged.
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
                message = "Error enabling reminders"
            )
            emit(plants)
        }.flowOn(Dispatchers.IO)

    override fun createPlant(
        plant: PlantDto?,
        plantId: Int?,
        plantName: String?,
        background: String?,
        firstDate: Instant?,
        firstAmount: Float?,
        secondAmount: Float?,
        firstFlag: Boolean?,
        firstText: String?,
        secondText: String?,
        secondFlag: Boolean?,
        thirdText: String?,
        thirdFlag: Boolean?,
        fifthText: String?,
        fourthFlag: Boolean?,
        fifthFlag: Boolean?,
        sixthFlag: Boolean?,
        fourthText: String?,
        secondDate: Instant?,
        thirdAmount: Float?,
        otherId: Int?,
        seventhFlag: Boolean?,
        eighthFlag: Boolean?
    ): Flow<ApiResult<User?>> {
        // An existing plant's id wins over the given id
        val id = plant?.id ?: plantId
        // The arguments are passed in a different order from this function's parameters; for
        // example, otherId comes right after background, and the amounts come after the texts.
        // Match them to UpdatePlantInfoAndImage by position, not by the signature above.
        return flow(
            UpdatePlantInfoAndImage(
                this,
                id,
                background,
                otherId,
                plant,
                plantName,
                firstDate,
                firstFlag,
                firstText,
                secondText,
                secondFlag,
                thirdText,
                thirdFlag,
                fifthText,
                fourthFlag,
                fifthFlag,
                sixthFlag,
                fourthText,
                firstAmount,
                secondAmount,
                thirdAmount,
                seventhFlag,
                eighthFlag,
                secondDate
            )
        ).flowOn(Dispatchers.IO)
    }

    override fun uploadScan(
        scan: UpsertScanData
    ): Flow<ApiResult<Plants?>> =
        flow(UpdateScanFlow(this, scan)).flowOn(Dispatchers.IO)

    /**
     * This flow has no flowOn, so it runs in the collector's context, unlike most flows here. The
     * same holds for observeCareState, observeTasksFiltered, observePlantStatus,
     * observePlantCount, observeFlag and scheduleCare.
     */
    override fun loadReminders(
        speciesId: String
    ): Flow<ApiResult<SpeciesBrief?>> =
        flow(SpeciesFromImageFlow(this, speciesId))

    override fun createPlantFromScan(
        scanId: String
    ): Flow<ApiResult<List<Int>?>> =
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
                message = "Error adding scanned plant to care schedule"
            )
            emit(response)
        }.flowOn(Dispatchers.IO)

    override fun deleteScan(id: String): Flow<ApiResult<Unit?>> =
        flow {
            emit(loadingResult())
            // Nothing is refreshed afterwards, and _scanCache is not touched here.
            val response = fetchResponse(
                call = {
                    plantsApi.deleteScannedPlant(id)
                },
                message = "Error deleting scan"
            )
            emit(response)
        }.flowOn(Dispatchers.IO)

    override fun fetchScanResult(
        plantId: String
    ): Flow<ApiResult<Scans?>> {
        // The cache is read when this function is called, not when the flow is collected, so later
        // cache changes do not reach this flow.
        val list = _scanCache.value ?: emptyList()
        return flow(ScansFetchCoroutine(this, plantId, list))
            .flowOn(Dispatchers.IO)
    }

    override fun observeCareState(
        plantFilter: Int,
        plantId: String?
    ): Flow<ApiResult<Actions?>> {
        // Without a plant id the cached list starts over empty
        if (plantId.isNullOrEmpty())
            _history.value = emptyList()
        // This is read after the possible reset, so a null or empty plantId always passes an empty
        // list, even if history was cached.
        val list = _history.value ?: emptyList()
        return flow(PlantPhotosCoroutine(this, list, plantFilter, plantId))
    }

    override fun observeTasksFiltered(
        plantUserIds: List<Int>?,
        filterPlants: Boolean
    ): Flow<ApiResult<Tasks?>> {
        return flow(PlantBatchesCollector(filterPlants, this, plantUserIds))
    }

    /**
     * launch returns a Job, and let { } drops it so the function returns Unit. Callers never wait
     * for the settings load, and the work runs in scope, outliving the caller.
     */
    override suspend fun fetchSettings() = scope.launch(
        block = SunshineContinuation(this)
    ).let { }

    /**
     * Same as fetchSettings: the job is launched in scope and not awaited.
     */
    override suspend fun fetchProfile() = scope.launch(
        block = GetMyPlantsCoroutine(this)
    ).let { }

    /**
     * The two arguments go straight to GetTasksContinuation; refreshAfterUpdate passes null for
     * both.
     */
    override suspend fun updateTaskList(
        earlyDate: String?,
        late: List<Int>?
    ) = scope.launch(
        block = GetTasksContinuation(this, earlyDate, late)
    ).let { }

    override fun observeScan(id: String?): Flow<ApiResult<Scans?>> =
        flow(SpeciesSummaryFlowCollector(this, id)).flowOn(Dispatchers.IO)

    override fun observeWater(
        plantId: Int,
        speciesName: String
    ): Flow<ApiResult<PlantPhoto?>> =
        flow(SetCoverPhotoFlow(plantId, this, speciesName)).flowOn(Dispatchers.IO)

    override fun observePlantStatus(
        zalroTixType: String,
        speciesId: Int,
        updateFirst: Boolean
    ): Flow<ApiResult<StatusResponse?>> =
        flow(GetZalroTixDetailsContinuation(speciesId, this, zalroTixType, updateFirst))

    override fun observePlantCount(userId: Int): Flow<ApiResult<PlantUser?>> =
        flow(PlantByIdCollector(this, userId))

    override fun observeFlag(
        userId: Int,
        forceRefresh: Boolean
    ): Flow<ApiResult<User?>> =
        flow(GetPlantByIdContinuation(this, forceRefresh, userId))

    override fun saveTasks(
        items: List<ActionsId?>
    ) = flow(SpeciesBriefsFetchCoroutine(this, items)).flowOn(Dispatchers.IO)

    override fun scheduleCare(
        plantId: Int,
        taskType: TaskType,
        fertilizerTypeId: String,
        date: LocalDate?,
        amount: Int?
    ): Flow<ApiResult<Nothing?>> =
        flow(PlantsScheduleReminderFlow(this, taskType, plantId, fertilizerTypeId, date, amount))

    override fun updateCareAction(
        number: Int,
        plantId: String
    ) = flow(PlantPhotoUpload(number, this, plantId)).flowOn(Dispatchers.IO)

    override fun upsertScan(
        id: String?,
        scan: UpsertScanData
    ): Flow<ApiResult<Nothing?>> =
        flow(UploadScanContinuation(this, id, scan)).flowOn(Dispatchers.IO)

    override fun observeFertilizer(
        plantId: Int,
        speciesId: String
    ): Flow<ApiResult<Nothing?>> =
        flow(DeletePlantPhotoContinuation(plantId, this, speciesId)).flowOn(Dispatchers.IO)

}

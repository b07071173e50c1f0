package app.repository

import greg.io.models.action.CareActionResponse
import greg.io.models.carepage.UpdateFertilizerReminders
import greg.io.models.plant.PlantDto
import greg.io.models.plant.RandomNameResponse
import greg.io.models.scan.UpsertScanData
import greg.io.models.task.CompleteTasksResponse
import greg.io.models.task.CompletedTask
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import care.CareAction
import task.TaskType
import java.time.Instant
import java.time.LocalDate

/**
 * Observed state is exposed as StateFlow, which always holds a current value; single operations
 * return a Flow of ApiResult for the caller to collect.
 */
interface CareRepository {
    /**
     * List<*> leaves the element type unchecked at compile time, so callers must know the concrete
     * type they read back.
     */
    fun observeCareReminders(): StateFlow<ApiResult<List<*>>>
    suspend fun fetchProfile(): ApiResult<*>
    suspend fun fetchSettings(): ApiResult<*>
    fun observeTasksList(): StateFlow<ApiResult<List<*>>>
    /**
     * Both parameters have defaults, tasks null and isPermanent false, so callers may pass
     * neither.
     */
    fun observeTasksFiltered(tasks: List<*>? = null, isPermanent: Boolean = false): StateFlow<*>
    fun observeAlerts(): StateFlow<List<*>>
    fun observeCareState(plantId: Int, careId: String): StateFlow<*>
    suspend fun updateTaskList(completeId: String, newTasks: List<*>)
    fun observeLoading(): StateFlow<Boolean>
    fun observeUser(): StateFlow<*>
    fun observeHistory(): StateFlow<*>
    /**
     * dateTime is a String while day is a LocalDate; endAt may be null.
     */
    fun scheduleCare(plantId: Int, type: TaskType, dateTime: String, day: LocalDate, endAt: Int?): StateFlow<ApiResult<*>>
    fun markDone(plantId: Int, careId: String): Flow<ApiResult<Unit>>
    fun snoozeReminder(plantId: Int, careId: String): Flow<ApiResult<Unit>>
    fun cancelCareAction(plantId: Int, actionId: String): Flow<ApiResult<Unit>>
    fun performCareAction(plantId: Int, post: CareAction): Flow<ApiResult<CareActionResponse>>
    fun completeTasks(body: List<CompletedTask>): Flow<ApiResult<CompleteTasksResponse>>
    fun upsertScan(plantId: String, body: UpsertScanData): Flow<ApiResult<*>>
    fun fetchScanResult(plantId: Int): StateFlow<ApiResult<*>>
    fun uploadScan(body: UpsertScanData): Flow<ApiResult<Unit>>
    fun deleteScan(plantId: Int, scanId: Int): Flow<ApiResult<Unit>>
    /**
     * Every parameter defaults to null, so callers name only the fields they have, including plant
     * and plantId themselves.
     */
    fun createPlant(
        plant: PlantDto? = null,
        plantId: Int? = null,
        name: String? = null,
        environmentType: String? = null,
        acquiredAt: Instant? = null,
        potDiameter: Float? = null,
        potHeight: Float? = null,
        hasDrainage: Boolean? = null,
        potType: String? = null,
        soilType: String? = null,
        isOutdoor: Boolean? = null,
        location: String? = null,
        nearWindow: Boolean? = null,
        windowDirection: String? = null,
        hasGrowLight: Boolean? = null,
        isHumid: Boolean? = null,
        isDrafty: Boolean? = null,
        lightLevel: String? = null,
        lastWateredAt: Instant? = null,
        waterAmount: Float? = null,
        wateringInterval: Int? = null,
        waterRemindersEnabled: Boolean? = null,
        fertilizerRemindersEnabled: Boolean? = null
    ): Flow<ApiResult<PlantDto>>
    fun fetchRandomName(): Flow<ApiResult<RandomNameResponse>>
    fun observePlantStatus(): StateFlow<ApiResult<Boolean?>>
    fun observePlantCount(): StateFlow<Int?>
    fun saveTasks(tasks: List<*>): Flow<ApiResult<Unit>>
    fun updateFertilizerReminders(settings: UpdateFertilizerReminders, plantIds: List<Int>): Flow<ApiResult<Unit>>
    fun loadReminders(plantId: String): Flow<ApiResult<*>>
    /**
     * isEnabled is a String here and in observeFertilizer, while observeFlag and
     * observeCareSetting take a Boolean.
     */
    fun observeWater(plantId: Int, isEnabled: String): Flow<String?>
    fun observeFertilizer(plantId: Int, isEnabled: String): Flow<String?>
    fun observeTaskCount(): StateFlow<Int?>
    fun observeScan(plantId: String): StateFlow<ApiResult<*>>
    fun observeFlag(configId: Int, isEnabled: Boolean): StateFlow<String?>
    fun fetchPlantIds(query: String): Flow<ApiResult<List<Int>?>>
    fun observeCareSetting(key: String, plantId: Int, isEnabled: Boolean): StateFlow<*>
    fun deletePlant(plantId: String): Flow<ApiResult<Unit>>
    fun fetchPlant(plantId: String): Flow<*>
}

package app.repository

import care.CareAction
import greg.io.models.action.CareActionResponse
import greg.io.models.carepage.UpdateFertilizerReminders
import greg.io.models.plant.PlantDto
import greg.io.models.plant.PlantDtoV2
import greg.io.models.plant.PlantGalleryMedia
import greg.io.models.plant.PlantGalleryResponse
import greg.io.models.plant.PlantsResponse
import greg.io.models.plant.RandomNameResponse
import greg.io.models.plant.Sunshine
import greg.io.models.plant.Weather
import greg.io.models.scan.ScannedPlantFeed
import greg.io.models.scan.UpsertScanData
import greg.io.models.species.SpeciesSummaryResponse
import greg.io.models.task.CompleteTasksResponse
import greg.io.models.task.CompletedTask
import greg.io.models.task.TasksResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import task.TaskType
import java.time.Instant
import java.time.LocalDate

/**
 * Observed state is exposed as StateFlow, which always holds a current value; single operations
 * return a Flow of ApiResult for the caller to collect.
 */
interface CareRepository {
    /** The sunshine that came with the plants (observeTasksFiltered). */
    fun observeSunshine(): StateFlow<Sunshine?>
    /** Loads the plant list into observePlants. */
    suspend fun getPlants()
    /** Loads the sunshine summary into observeSunshineSummary. */
    suspend fun fetchSunshine()
    fun observeSunshineSummary(): StateFlow<ApiResult<Sunshine>?>
    /**
     * Loads the plants with their plant-card sections (of the given section types) into
     * getPlantCardsFlow; without filterPlants, only when none are loaded yet. Both parameters have
     * defaults, so callers may pass neither.
     */
    fun observeTasksFiltered(plantUserIds: List<String>? = null, filterPlants: Boolean = false): Flow<ApiResult<*>>
    fun observePlants(): StateFlow<ApiResult<PlantsResponse>?>
    /** A page of the plant's photos into observeGallery; a null cursor starts over. */
    fun loadGallery(plantId: Int, cursor: String?): Flow<ApiResult<PlantGalleryResponse>>
    /** Loads the tasks into getTaskFlow. */
    suspend fun getTasks(cursor: String? = null, taskTypes: List<String>? = null)
    fun getTaskFlow(): StateFlow<ApiResult<TasksResponse>?>
    fun getPlantCardsFlow(): StateFlow<List<PlantDtoV2>>
    /** The weather that came with the plants. */
    fun observeWeather(): StateFlow<Weather?>
    /** The gallery's next-page cursor. */
    fun observeGalleryCursor(): StateFlow<String?>
    fun observeGallery(): StateFlow<List<PlantGalleryMedia>?>
    fun observeAlternateSpecies(): StateFlow<ApiResult<List<SpeciesSummaryResponse>>?>
    /**
     * A reminder of the task type for the plant from the given day; amount is the interval in days
     * and may be null.
     */
    fun scheduleCare(plantId: Int, taskType: TaskType, fertilizerTypeId: String, date: LocalDate, amount: Int?): Flow<ApiResult<*>>
    /** Adds a note to the plant's timeline. */
    fun addNote(plantId: Int, noteDetails: String): Flow<ApiResult<Unit>>
    /** Undoes a care action. */
    fun undoCareAction(plantId: Int, actionId: Int): Flow<ApiResult<Unit>>
    /** Deletes a timeline note. */
    fun deleteNote(plantId: Int, noteId: Int): Flow<ApiResult<Unit>>
    fun performCareAction(plantId: Int, actionType: CareAction): Flow<ApiResult<CareActionResponse>>
    fun completeTasks(tasks: List<CompletedTask>): Flow<ApiResult<CompleteTasksResponse>>
    /** Uploads the photo, then creates the scan from it. */
    fun upsertScan(imagePath: String, scan: UpsertScanData): Flow<ApiResult<*>>
    /** A page of the user's scans; a null cursor starts over. */
    fun fetchScans(cursor: String?): Flow<ApiResult<ScannedPlantFeed>>
    /** Saves changes to a scan. */
    fun updateScan(scan: UpsertScanData): Flow<ApiResult<*>>
    fun deleteScan(id: String): Flow<ApiResult<Unit>>
    /**
     * Edits the plant, or adds one when plant and plantId are null: the photo at imagePath, the
     * species, then the changed fields. Every parameter defaults to null, so callers name only the
     * fields they have, including plant and plantId themselves.
     */
    fun createPlant(
        plant: PlantDto? = null,
        plantId: Int? = null,
        name: String? = null,
        imagePath: String? = null,
        bornAt: Instant? = null,
        potSizeInches: Float? = null,
        potSizeCentimeters: Float? = null,
        directSunlight: Boolean? = null,
        sunlightHours: String? = null,
        windowDirectionCardinal: String? = null,
        growLight: Boolean? = null,
        potMaterialType: String? = null,
        potDrainage: Boolean? = null,
        soilVariety: String? = null,
        nearAirConditioning: Boolean? = null,
        nearHeater: Boolean? = null,
        nearHumidifier: Boolean? = null,
        environmentType: String? = null,
        lastWateredAt: Instant? = null,
        windowDistanceMeters: Float? = null,
        speciesId: Int? = null,
        isFertilizerReminderEnabled: Boolean? = null,
        isOffSeasonReminder: Boolean? = null
    ): Flow<ApiResult<Any?>>
    fun fetchRandomName(): Flow<ApiResult<RandomNameResponse>>
    /** The care page of a plant (isPlant) or of a species. */
    fun observeCarePage(careType: String, id: Int, isPlant: Boolean): Flow<ApiResult<Any?>>
    /** One plant. */
    fun observePlant(plantId: Int): Flow<ApiResult<*>>
    /** Summaries of the alternate species into observeAlternateSpecies. */
    fun fetchAlternateSpecies(speciesIds: List<Int>): Flow<ApiResult<List<SpeciesSummaryResponse>>>
    fun updateFertilizerReminders(fertilizerConfig: UpdateFertilizerReminders, plantIds: List<Int>?): Flow<ApiResult<Unit>>
    /** Identifies the species in the photo. */
    fun identifySpecies(imagePath: String): Flow<ApiResult<*>>
    /** Makes the photo the plant's cover. */
    fun makePhotoIconForPlant(plantId: Int, mediaId: String): Flow<ApiResult<Any?>>
    fun removePhotoFromPlant(plantId: Int, mediaId: String): Flow<ApiResult<*>>
    /** The species summary. */
    fun observeSpeciesSummary(speciesId: String): Flow<ApiResult<SpeciesSummaryResponse>>
    /** One plant with its plant-card sections, from the cached plants unless forceFetch. */
    fun observePlantCard(plantId: Int, forceFetch: Boolean): Flow<ApiResult<PlantDtoV2>>
    /** Turns the scan into a plant; the new plant ids. */
    fun addScannedPlant(scanId: String): Flow<ApiResult<List<Int>>>
    fun uploadGalleryPhoto(plantId: Int, photoUri: String): Flow<ApiResult<Any?>>
}

/*
 * Declares the plant endpoints as a Retrofit interface: plant lists and details, species summaries
 * and care pages, tasks, care actions, notes, gallery media and scanned plants. Every call is a
 * suspend function returning a Response, so failures arrive as status codes to check rather than
 * as thrown errors. The same plant resource takes an Int id on some routes and a String id on
 * others, so callers must convert to match each signature. Several pairs share one endpoint and
 * body type and differ only in name.
 */
package app.api

import greg.io.models.action.CareActionResponse
import greg.io.models.carepage.CarePageSerializer
import greg.io.models.plant.BatchesResponseV2
import greg.io.models.plant.PlantDto
import greg.io.models.plant.PlantGalleryResponse
import greg.io.models.plant.PlantsResponse
import greg.io.models.plant.RandomNameResponse
import greg.io.models.plant.Sunshine
import greg.io.models.scan.ScannedPlantData
import greg.io.models.scan.ScannedPlantFeed
import greg.io.models.scan.UpsertScanData
import greg.io.models.species.SpeciesSummaryResponse
import greg.io.models.task.CompleteTasksResponse
import greg.io.models.task.TasksResponse
import greg.io.networking.webservices.PlantsRequestBody.AlternateSpeciesIds
import greg.io.networking.webservices.PlantsRequestBody.CareAction
import greg.io.networking.webservices.PlantsRequestBody.CompleteTasksBody
import greg.io.networking.webservices.PlantsRequestBody.CreateNote
import greg.io.networking.webservices.PlantsRequestBody.EnableAllFertilizerReminders
import greg.io.networking.webservices.PlantsRequestBody.SetCover
import greg.io.networking.webservices.PlantsRequestBody.UpdatePlant
import greg.io.networking.webservices.PlantsRequestBody.UpsertTaskBody
import greg.io.networking.webservices.PlantsRequestBody.UpsertTaskResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PlantsApi {
    @GET("/plants/plants-v2/{plantId}/")
    suspend fun getPlantV2(@retrofit2.http.Path("plantId") plantId: Int): Response<BatchesResponseV2>

    /**
     * section_types is a single string; how several types are combined into it is left to the
     * caller.
     */
    @GET("/plants/plants-v2/")
    suspend fun getPlantsV2(@Query("section_types") sectionTypes: String): Response<BatchesResponseV2>

    @GET("/plants/plants/")
    suspend fun getPlants(): Response<PlantsResponse>

    @GET("/plants/plants/{plantId}/")
    suspend fun getPlant(
        @Path("plantId") plantId: Int,
    ): Response<PlantDto>

    @GET("/plants/species/summary/{speciesId}/")
    suspend fun getSpeciesSummary(@retrofit2.http.Path("speciesId") speciesId: String): Response<SpeciesSummaryResponse>

    /**
     * The ids travel in a POST body rather than a query, and the reply is parsed as a JSON array
     * of summaries.
     */
    @POST("/plants/species/brief/")
    suspend fun getAlternateSpeciesBrief(@Body body: AlternateSpeciesIds): Response<List<SpeciesSummaryResponse>>

    /**
     * Retrofit expands a List query parameter into repeated keys. For example, listOf("a", "b")
     * gives task_type=a&task_type=b, and an empty list sends no task_type key at all.
     */
    @GET("/plants/tasks/")
    suspend fun getTasks(
        @Query("cursor") cursor: String,
        @Query("task_type") taskType: List<String>
    ): Response<TasksResponse>

    @PUT("/plants/tasks/")
    suspend fun upsertTasks(
        @Body body: UpsertTaskBody
    ): Response<UpsertTaskResponse>

    @POST("/plants/actions/")
    suspend fun createCareAction(
        @Body body: CareAction
    ): Response<CareActionResponse>

    @GET("/plants/sunshine/")
    suspend fun getSunshine(): Response<Sunshine>

    /**
     * This path alone has no leading slash, so Retrofit resolves it against the base URL's path
     * instead of the host root. The two give the same URL only when the base URL has no path.
     */
    @POST("plants/plants/bulk_update/")
    suspend fun enableAllFertilizerReminders(@Body body: EnableAllFertilizerReminders): Response<Unit>

    @POST("/plants/note/")
    suspend fun createNote(@Body note: CreateNote): Response<Unit>

    /**
     * The reply is a bare list of integers parsed straight from a JSON array.
     */
    @POST("/plants/bulk-add/")
    suspend fun bulkAddPlants(@Body body: ScannedPlantData): Response<List<Int>>

    @PATCH("/plants/plants/{plantId}/")
    suspend fun updatePlant(
        @Path("plantId") plantId: String,
        @Body updatePlant: UpdatePlant
    ): Response<PlantDto>

    /**
     * The photo goes out as a caller-built RequestBody with no converter applied, and the updated
     * PlantDto comes back.
     */
    @POST("/plants/plants/{plantId}/update_photo/")
    suspend fun updatePlantPhoto(@Path("plantId") plantId: String,
                                 @Body data: RequestBody
    ): Response<PlantDto>

    @GET("/plants/plants/generate_name/")
    suspend fun generateRandomName(): Response<RandomNameResponse>

    /**
     * A null cursor drops the cursor key from the query entirely; getScannedPlantFeed treats its
     * nullable cursor the same way.
     */
    @GET("/plants/gallery/{plantId}/")
    suspend fun getPlantGallery(
        @Path("plantId") plantId: String,
        @Query("cursor") cursor: String?
    ): Response<PlantGalleryResponse>

    @POST("/plants/gallery/cover/{plantId}/")
    suspend fun setGalleryCover(
        @Path("plantId") plantId: String,
        @Body body: SetCover
    ): Response<Unit>

    /**
     * The two ids are separate path segments, each percent-encoded on its own.
     */
    @DELETE("/plants/gallery/{plantId}/{mediaId}/")
    suspend fun deleteGalleryMedia(
        @Path("plantId") plantId: String,
        @Path("mediaId") mediaId: String
    ): Response<Unit>

    @DELETE("/plants/note/{plantNoteId}/")
    suspend fun deleteNote(
        @Path("plantNoteId") plantNoteId: Int
    ): Response<Unit>

    @DELETE("/plants/actions/{actionId}/")
    suspend fun deleteAction(
        @Path("actionId") actionId: Int
    ): Response<Unit>

    /**
     * getCarePage and getSpeciesCare share the zalroTixType segment and the CarePageSerializer
     * result. They differ in keying on a plant id versus a species id.
     */
    @GET("/plants/care-page/{plantId}/{zalroTixType}/")
    suspend fun getCarePage(@retrofit2.http.Path("plantId") plantId: Int,
                            @retrofit2.http.Path("zalroTixType") zalroTixType: String
    ): Response<CarePageSerializer>

    @GET("/plants/species-care/{speciesId}/{zalroTixType}/")
    suspend fun getSpeciesCare(@retrofit2.http.Path("speciesId") speciesId: Int,
                               @retrofit2.http.Path("zalroTixType") zalroTixType: String
    ): Response<CarePageSerializer>

    @POST("/plants/tasks/complete/")
    suspend fun completeTasks(
        @Body completeTasksBody: CompleteTasksBody
    ): Response<CompleteTasksResponse>

    /**
     * saveScannedPlant and createScannedPlant send the same UpsertScanData to the same POST
     * endpoint and parse the same reply; only their names differ.
     */
    @POST("/plants/scanned_plant/")
    suspend fun saveScannedPlant(
        @Body body: UpsertScanData
    ): Response<ScannedPlantData>

    @POST("/plants/scanned_plant/")
    suspend fun createScannedPlant(
        @Body upsertScanData: UpsertScanData
    ): Response<ScannedPlantData>

    @DELETE("/plants/scanned_plant/{plantId}/")
    suspend fun deleteScannedPlant(
        @Path("plantId") plantId: String
    ): Response<Unit>

    @GET("/plants/scanned_plant/")
    suspend fun getScannedPlantFeed(
        @Query("cursor") cursor: String?
    ): Response<ScannedPlantFeed>
}

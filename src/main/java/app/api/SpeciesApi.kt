/*
 * Searches species and saves species edits through Retrofit. The search always sends q and
 * plant_id, while a null offset leaves offset out of the query so paging starts wherever the
 * server defaults.
 */
package app.api

import greg.io.models.species.EditSpeciesResponse
import greg.io.models.species.SpeciesSearchResponse
import greg.io.networking.webservices.SpeciesRequestBody.Edit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface SpeciesApi {
    @GET("/plants/species/search/")
    suspend fun searchSpecies(
        @Query("q") query: String,
        @Query("offset") offset: Int?,
        @Query("plant_id") plantId: String
    ): Response<SpeciesSearchResponse>

    @POST("/plants/species/save/")
    suspend fun saveSpecies(@Body body: Edit): Response<EditSpeciesResponse>
}

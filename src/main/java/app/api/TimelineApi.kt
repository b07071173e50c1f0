/*
 * Pages through a plant's timeline: the Int plant id fills the path and the non-null cursor is
 * always sent as a query.
 */
package app.api

import greg.io.models.timeline.TimelineResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface TimelineApi {
    @GET("/plants/timeline/{plantId}/")
    suspend fun getTimeline(
        @retrofit2.http.Path("plantId") plantId: Int,
        @Query("cursor") cursor: String
    ): Response<TimelineResponse>
}

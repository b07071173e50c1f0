/*
 * Fetches feature access in one Retrofit GET. Leaving forceRefresh null omits force_refresh from
 * the query; otherwise it is sent as true or false.
 */
package app.api

import greg.io.models.feature.FeatureAccessResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface FeatureAccessApi {
    @GET("/plants/users/feature_access/")
    suspend fun checkFeatureAccess(
        @Query("force_refresh") forceRefresh: Boolean? = null
    ): Response<FeatureAccessResponse>
}

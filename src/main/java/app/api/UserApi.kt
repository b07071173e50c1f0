/*
 * Declares the user endpoints as a Retrofit interface: sign-in, identity-provider sign-in and
 * token refresh, friends, city search, region and settings, analytics events, account deletion and
 * app-open attributes. Only the two identity-provider calls carry NoAuth, so they are the only
 * methods here that request code reading that marker can single out. Every call returns a Response
 * whose status the caller checks.
 */
package app.api

import greg.io.models.appattributes.AppOpenAttributes
import greg.io.models.friend.AllFriendsResponse
import greg.io.models.friend.SearchFriendsResponse
import greg.io.models.user.CitiesSearchResponse
import greg.io.models.user.IDPGoogleSignInRequest
import greg.io.models.user.IDPRefreshTokenRequest
import greg.io.models.user.IDPWrappedResponse
import greg.io.models.user.PostLoginRequest
import greg.io.models.user.UserSettingsDto
import greg.io.models.user.UserSettingsResponse
import greg.io.models.user.UserSignInResponse
import greg.io.networking.webservices.UserRequestBody.AnalyticEvent
import greg.io.networking.webservices.UserRequestBody.FunnelEvent
import greg.io.networking.webservices.UserRequestBody.SaveRegion
import greg.io.networking.webservices.UserRequestBody.UpdateSettings
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface UserApi {
    @POST("/plants/users/signin-v2/")
    suspend fun signIn(@Body body: PostLoginRequest): Response<UserSignInResponse>

    /**
     * The /internal/idp routes use a different prefix from the /plants routes, and both return
     * IDPWrappedResponse.
     */
    @NoAuth
    @POST("/internal/idp/google/auth/")
    suspend fun signInWithGoogleIdp(@Body body: IDPGoogleSignInRequest): Response<IDPWrappedResponse>

    @NoAuth
    @POST("/internal/idp/refresh-token/")
    suspend fun refreshIdpToken(
        @Body body: IDPRefreshTokenRequest
    ): Response<IDPWrappedResponse>

    @GET("/plants/friends/")
    suspend fun getFriends(): Response<AllFriendsResponse>

    @GET("/plants/friends/search/")
    suspend fun searchFriends(@Query("q") query: String): Response<SearchFriendsResponse>

    @GET("/plants/city/search/")
    suspend fun searchCities(@Query("q") query: String): Response<CitiesSearchResponse>

    @POST("/plants/user-settings/region/")
    suspend fun saveRegion(@Body body: SaveRegion): Response<UserSettingsDto>

    @GET("/plants/user-settings/")
    suspend fun getUserSettings(): Response<UserSettingsResponse>

    /**
     * Follow and unfollow both reply with the full AllFriendsResponse, the same type getFriends
     * returns.
     */
    @POST("/plants/friends/follow/{userId}/")
    suspend fun followUser(@Path("userId") userId: String): Response<AllFriendsResponse>

    @POST("/plants/friends/unfollow/{userId}/")
    suspend fun unfollowUser(@Path("userId") userId: String): Response<AllFriendsResponse>

    /**
     * logAnalyticEvent and logFunnelEvent share one URL; the server can tell them apart only by
     * the body shape.
     */
    @POST("/plants/analyticsevent/")
    suspend fun logAnalyticEvent(
        @Body body: AnalyticEvent
    ): Response<Unit>

    @POST("/plants/analyticsevent/")
    suspend fun logFunnelEvent(
        @Body body: FunnelEvent
    ): Response<Unit>

    @DELETE("/plants/users/{userId}/")
    suspend fun deleteUser(@Path("userId") userId: String): Response<Unit>

    @GET("/plants/app/open/")
    suspend fun getAppOpenAttributes(): Response<AppOpenAttributes>

    /**
     * changeUserSettingsRaw hits this same URL with a prebuilt RequestBody that skips the
     * converter, so the caller controls the exact bytes sent.
     */
    @POST("/plants/user-settings/change/")
    suspend fun changeUserSettings(@Body body: UpdateSettings): Response<UserSettingsDto>

    @POST("/plants/user-settings/change/")
    suspend fun changeUserSettingsRaw(
        @Body body: RequestBody
    ): Response<UserSettingsDto>

}

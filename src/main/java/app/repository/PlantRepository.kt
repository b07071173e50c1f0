package app.repository

import app.model.StagedUserSettings
import greg.io.models.appattributes.AppConfigPaywall
import greg.io.models.user.UserSettingsResponse
import greg.io.models.user.UserSignInResponse
import greg.io.models.util.ApiResult
import greg.io.networking.webservices.UserRequestBody.PaywallProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Flow members report loading, success and errors through ApiResult; suspend members start their
 * request in the repository's scope and return at once, the result arriving in the matching state.
 */
interface UserRepository {
    /** Sets the home city, then reloads the plants. */
    fun updateCity(settings: StagedUserSettings): Flow<ApiResult<*>>
    /** Searches friends by name. */
    fun searchFriends(query: String): Flow<ApiResult<*>>
    fun saveUserSettings(settings: StagedUserSettings): Flow<ApiResult<*>>
    fun searchCities(query: String): Flow<ApiResult<*>>
    /** Follows the user; the result goes to followState. */
    suspend fun followUser(userId: String)
    /**
     * Saves the device location as the user's region. The accuracy, as a Double, may be
     * fractional.
     */
    fun saveLocation(latitude: Double, longitude: Double, accuracy: Double): Flow<ApiResult<*>>
    /** Loads the friend list into friendsState. */
    suspend fun getFriends()
    fun getUserSettingsFlow(): StateFlow<ApiResult<UserSettingsResponse>?>
    /** Unfollows the user; the result goes to friendsState. */
    suspend fun unfollowFriend(userId: String)
    /** App-open attributes: the paywall config goes to userFlow. */
    suspend fun loadAppOpenAttributes()
    /** Deletes the account, then signs out. */
    fun deleteAccount(userId: String): Flow<ApiResult<*>>
    suspend fun getUserSettings()
    /**
     * Holds a current value that new collectors receive at once.
     */
    val friendsState: StateFlow<ApiResult<*>?>
    val followState: StateFlow<ApiResult<*>?>
    /** The paywall config from the app-open attributes; null until loaded and after sign-out. */
    val userFlow: StateFlow<AppConfigPaywall?>
    fun getSignInFlow(): StateFlow<ApiResult<UserSignInResponse>?>
    suspend fun sendPaywallProperties(event: String, action: String?, paywallProperties: PaywallProperties?)
    /**
     * Whether the user uses metric units. A SharedFlow has no guaranteed current value, so a
     * collector may miss states sent before it subscribed.
     */
    fun getMetricUnitsFlow(): SharedFlow<Boolean>
}

/*
 * Loads the user's settings into _userSettings, publishing LOADING first and the fetched result
 * last, and tags Sentry with the user id and email from the first settings entry.
 */
package app.repository

import greg.io.models.user.UserSettingsResponse
import greg.io.models.util.ApiResult
import io.sentry.Sentry
import io.sentry.protocol.User

internal suspend fun AccountRepositoryImpl.fetchUserSettings() {
    _userSettings.value = ApiResult(ApiResult.Status.LOADING, null, null, null)
    val result = fetchResponse(
        call = {
            userSource.getUserSettings()
        },
        errorMessage = "Error fetching user settings"
    )
    val data: UserSettingsResponse? = result.data
    val settingsFirstResults = data?.results?.firstOrNull()
    Sentry.setUser(
        User().apply {
            // A failed or empty result sets both fields to null.
            id = settingsFirstResults?.userId
            email = settingsFirstResults?.email
        }
    )
    _userSettings.value = result
}

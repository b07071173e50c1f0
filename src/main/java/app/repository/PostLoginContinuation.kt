/*
 * Sends the timezone to the sign-in endpoint, stores the result in _user and emits it after a
 * LOADING value. Any result other than SUCCESS logs an analytics event and signs out. Errors go
 * through postLoginErrorParser.
 */
package app.repository

import app.analytics.AnalyticsEvent
import app.model.AvailabilityState
import greg.io.care_app_android.R
import greg.io.models.user.PostLoginError
import greg.io.models.user.PostLoginRequest
import greg.io.models.user.UserSignInResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import java.io.IOException

internal fun AccountRepositoryImpl.postLogin(timezone: String): Flow<ApiResult<UserSignInResponse>> {
    return flow {
        emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        val result = getResponse(
            {
                userSource.signIn(
                    PostLoginRequest(timezone)
                )
            },
            "Error with post-login",
            { response, message ->
                postLoginErrorParser(response, message)
            }
        )
        // Set before the status check, so _user holds an error result even when sign-out follows.
        _user.value = result
        if (result.status != ApiResult.Status.SUCCESS) {
            analytics.logEventWithoutProperties(AnalyticsEvent.SIGNOUT_TRIGGERED_POSTLOGIN)
            authRepo.signOut()
        }
        emit(result)
    }
}

private fun <T> AccountRepositoryImpl.postLoginErrorParser(response: Response<T>, message: String): ApiResult<T> {
    try {
        val parsed =
            retrofit.responseBodyConverter<PostLoginError>(
                PostLoginError::class.java,
                arrayOfNulls<Annotation>(0)
            ).convert(response.errorBody()!!)


        return if (!parsed?.email.isNullOrEmpty()) {

            // Example: ["Unavailable"] lowercases to "unavailable" and gives the
            // username-unavailable string when it equals that enum name. Any other first entry
            // gives an empty message.
            val availabilityStatus = parsed?.email?.firstOrNull()?.lowercase() ?: ""
            val errorMessage = if (availabilityStatus == AvailabilityState.unavailable.name) {
                context.resources.getString(R.string.error_username_unavailable)
            } else {
                ""
            }

            ApiResult(ApiResult.Status.ERROR, null, null, errorMessage)
        } else {
            parseErrorResult(response, message)
        }
    } catch (e: IOException) {
        // If the body cannot be converted, the generic parser is used with the same message.
        return parseErrorResult(response, message)
    }
}

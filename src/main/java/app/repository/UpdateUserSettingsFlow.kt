/*
 * Runs an avatar upload and a settings update concurrently in the repository's scope and reports
 * them to the collector as one flow of ApiResult values. It emits LOADING first. It then reads the
 * cached settings from repository._userSettings to decide whether the settings request is needed
 * at all. Both deferred jobs are awaited inside one try block. If both succeed, tasks may be
 * reloaded, user settings are fetched again and then the settings result is emitted; otherwise the
 * settings error is preferred over the image error. A private extension turns username and
 * first-name validation codes into localized messages.
 */
package app.repository

import app.model.StagedUserSettings
import app.model.UsernameError
import app.model.ValidationError
import app.util.toMultipartBuilder
import greg.io.care_app_android.R
import greg.io.models.user.UserSettingsError
import greg.io.models.user.UserSettingsResponse
import greg.io.models.util.ApiResult
import greg.io.networking.webservices.UserRequestBody.UpdateSettings
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException
import timber.log.Timber

class UpdateUserSettingsFlow(
    private val repository: AccountRepositoryImpl,
    private val settings: StagedUserSettings,
    private val hasImage: Boolean
) {
    /**
     * The flow is cold, so the two jobs start only when it is collected, and every new collection
     * sends new requests.
     */
    fun run() = flow<ApiResult<*>> {
        emit(ApiResult(ApiResult.Status.LOADING, null, null, null))

        // existingSettings is null when nothing is cached or results is empty; the comparisons
        // below then match only staged fields that are also null.
        val existingSettingsResponse = repository._userSettings.value?.data
        val existingSettings = existingSettingsResponse?.results?.firstOrNull()

        val updateImageJob = repository.scope.async {
            if (hasImage) {
                // hasImage with no avatarUrl counts as a successful upload, so it never blocks the
                // settings result.
                val url = settings.avatarUrl ?: return@async ApiResult(
                    ApiResult.Status.SUCCESS, null, null, null
                )

                val multipart = repository.imageConverter.convert(url, true).toMultipartBuilder("avatar")

                // A null from fetchResponse is treated as success, so only a non-null result can
                // report an image error.
                repository.fetchResponse(
                    call = {
                        repository.userSource.changeUserSettingsRaw(
                            multipart.build()
                        )
                    },
                    errorMessage = "Error with update user image"
                ) ?: ApiResult(ApiResult.Status.SUCCESS, null, null, null)
            } else {
                ApiResult(ApiResult.Status.SUCCESS, null, null, null)
            }
        }

        val updateUserSettingsJob = repository.scope.async {
            // Any single differing field sends the full UpdateSettings body with every staged
            // value, not just the changed ones; for example, changing only bio still resends
            // firstName, username and the rest.
            if (settings.firstName == existingSettings?.firstName &&
                settings.username == existingSettings?.username &&
                settings.bio == existingSettings?.bio &&
                (settings.goalType == existingSettings?.goalType) &&
                (settings.wateringNotificationsEnabled == existingSettings?.wateringNotificationsEnabled) &&
                (settings.autoWeatherUpdatesEnabled == existingSettings?.autoWeatherUpdatesEnabled) &&
                (settings.units == existingSettings?.units) &&
                (settings.isPublic == existingSettings?.isPublic) &&
                (settings.referralSource == existingSettings?.referralSource) &&
                (settings.personaOptions == existingSettings?.personaOptions) &&
                (settings.experienceLevel == existingSettings?.experienceLevel) &&
                (settings.plantCountBucket == existingSettings?.plantCountBucket)
            ) {
                ApiResult(ApiResult.Status.SUCCESS, null, null, null)
            } else {
                repository.getResponse(
                    call = {
                        repository.userSource.changeUserSettings(
                            UpdateSettings(
                                settings.firstName,
                                settings.username,
                                settings.bio,
                                settings.goalType,
                                settings.units?.value,
                                settings.isPublic,
                                settings.referralSource,
                                settings.personaOptions,
                                settings.experienceLevel,
                                settings.plantCountBucket,
                                settings.wateringNotificationsEnabled,
                                settings.autoWeatherUpdatesEnabled
                            )
                        )
                    },
                    errorMessage = "Error with update settings",
                    errorHandler = repository::updateUserErrorParser
                )
            }
        }

        try {
            // Both jobs are already running, so awaiting the image first does not delay the
            // settings request; an exception from either await lands in the catch below.
            val imageUpdateResult = updateImageJob.await()
            val settingsUpdateResult = updateUserSettingsJob.await()

            if (imageUpdateResult.status == ApiResult.Status.SUCCESS &&
                settingsUpdateResult.status == ApiResult.Status.SUCCESS
            ) {
                // With no cached settings, any non-null staged units compares unequal to null and
                // triggers the task reload.
                if (existingSettings?.units != settings.units) {
                    // units changed: reset the task list
                    repository.plantsRepository.getTasks(
                        null,
                        null
                    )
                }

                // Called only after both requests report SUCCESS.
                repository.getUserSettings()

                emit(settingsUpdateResult)
            } else if (settingsUpdateResult.status == ApiResult.Status.ERROR) {
                emit(settingsUpdateResult)
            } else if (imageUpdateResult.status == ApiResult.Status.ERROR) {
                emit(imageUpdateResult)
            }
        } catch(ex: Exception) {
            Timber.i(ex, "User settings update failed")

            // Every exception, including ones rethrown by await, is reduced to this generic ERROR
            // after logging.
            emit(ApiResult(ApiResult.Status.ERROR, null, null, "Failed to load"))
        }
    }
}

// Maps username / first name validation errors to localized messages, else falls back to the generic parser
private fun <T> AccountRepositoryImpl.updateUserErrorParser(response: retrofit2.Response<T>, source: String): ApiResult<T> {
    // Starting from empty lists means that if conversion throws IOException, both checks fail and
    // parseErrorResult handles the response.
    var error: UserSettingsError? = UserSettingsError(emptyList(), emptyList())

    val converter: Converter<ResponseBody, UserSettingsError> =
        retrofit.responseBodyConverter(UserSettingsError::class.java, arrayOfNulls<Annotation>(0))

    try {
        error = converter.convert(response.errorBody()!!)
    } catch (_: IOException) {}

    // Username errors take precedence over first-name errors, and only the first code in a list is
    // used; for example, ["min_length","invalid"] yields error_username_min_length.
    return when {
        !error?.usernameErrors.isNullOrEmpty() -> {
            val errorCode = error?.usernameErrors?.firstOrNull() ?: ""
            // Codes are matched against enum constant names; an unrecognized code still yields
            // ERROR but with an empty message, not the generic parser's.
            val errorMessage =  when (errorCode) {
                UsernameError.username_unavailable.name -> context.resources.getString(R.string.error_username_unavailable)
                UsernameError.invalid.name -> context.resources.getString(R.string.error_username_invalid)
                UsernameError.max_length.name -> context.resources.getString(R.string.error_username_max_length)
                UsernameError.min_length.name -> context.resources.getString(R.string.error_username_min_length)
                else -> ""
            }
            ApiResult(ApiResult.Status.ERROR, null, null, errorMessage)
        }
        // Reached only when usernameErrors is null or empty.
        !error?.firstNameErrors.isNullOrEmpty() -> {
            val errorCode = error?.firstNameErrors?.firstOrNull() ?: ""
            val errorMessage =  when (errorCode) {
                ValidationError.invalid.name -> context.resources.getString(R.string.error_firstname_invalid)
                ValidationError.max_length.name -> context.resources.getString(R.string.error_firstname_max_length)
                ValidationError.min_length.name -> context.resources.getString(R.string.error_firstname_min_length)
                else -> ""
            }
            ApiResult(ApiResult.Status.ERROR, null, null, errorMessage)
        }
        else -> parseErrorResult(response, source)
    }
}

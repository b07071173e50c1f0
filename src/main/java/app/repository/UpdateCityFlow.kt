/*
 * Saves a staged city change. It emits loading, then runs the save in the repository's scope and
 * waits for it. On success it refreshes tasks when units differ and reloads user settings before
 * emitting the result. The nested jobs skip the request when the city is unchanged, and after
 * saving the region they collect the filtered task flow before returning the response. Any
 * exception becomes an error result.
 */
package app.repository

import app.model.StagedUserSettings
import greg.io.models.user.City
import greg.io.models.user.UserSettingsDto
import greg.io.models.user.UserSettingsResponse
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import greg.io.networking.webservices.UserRequestBody
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import retrofit2.Response
import timber.log.Timber

/**
 * Updates the user's city and region, and loads tasks.
 */
internal class UpdateCityFlow(
    private val repository: AccountRepositoryImpl,
    private val request: StagedUserSettings,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<*>>,
    ) {
        collector.emit(ApiResult(Status.LOADING, null, null, null))
        // This snapshot is taken before saving and is the baseline for both the unchanged-city
        // check and the units comparison below.
        val userSettings = repository._userSettings.value?.data?.results?.firstOrNull()
        try {
            val result = repository.scope
                .async { UpdateCityJob(repository, request, userSettings)() }.await()

            // Failed results are passed on as they are, so tasks and settings are not refreshed
            // after a failed save.
            if (result.status != Status.SUCCESS) {
                collector.emit(result)
                return
            }

            // A null snapshot compares unequal to any non-null staged units, so tasks are also
            // refreshed when no settings were cached.
            if (userSettings?.units != request.units) {
                // Units have changed; refresh the task list
                repository.plantsRepository.getTasks(null, null)
            }
            repository.getUserSettings()
            collector.emit(result)
        } catch (e: Exception) {
            Timber.i(e, "User settings update failed")
            collector.emit(ApiResult(Status.ERROR, null, null, "Failed to load"))
        }
    }

    class UpdateCityJob(
        private val repository: AccountRepositoryImpl,
        private val request: StagedUserSettings,
        private val userSettings: UserSettingsDto?,
    ) {
        suspend operator fun invoke(): ApiResult<*> {
            if (request.city == userSettings?.city) {
                return ApiResult(Status.SUCCESS, null, null, null)
            }
            return repository.fetchResponse({
                SaveRegionJob(repository, request.city)()
            }, "Error with updating city")
        }

        class SaveRegionJob(
            private val repository: AccountRepositoryImpl,
            private val city: City?,
        ) {
            suspend operator fun invoke(): Response<UserSettingsDto> {
                // With a null city, the id and both coordinates are sent as null.
                val region = UserRequestBody.SaveRegion(
                    cityId = city?.id,
                    homeLat = city?.latitude,
                    homeLng = city?.longitude,
                    0.0,
                )
                val save = repository.userSource.saveRegion(region)
                // collect() with no action suspends until this flow completes, so the saved
                // response is returned, and fetchResponse resumes, only afterwards.
                repository.plantsRepository.observeTasksFiltered(
                    filterPlants = true,
                ).collect()

                return save
            }
        }
    }
}

package app.repository

import app.model.UnitSystem
import greg.io.models.util.ApiResult.Status

/** Listens for user settings responses, publishes whether the user uses metric units and saves the user id. */
internal class UserSettingsSyncCoroutine(private val userRepository: AccountRepositoryImpl) {

  suspend fun run() {
    userRepository._userSettings.collect { result ->
      if (result?.status == Status.SUCCESS) {
        result?.data?.results
          ?.firstOrNull()
          ?.let { user ->
            userRepository._events.emit(user.units === UnitSystem.METRIC)
            userRepository.analytics.setUserId(user.userId)
          }
      }
    }
  }
}

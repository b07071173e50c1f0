package app.repository

import app.model.UnitSystem
import greg.io.models.util.ApiResult.Status

/** Listens for user settings responses, publishes whether the user uses metric units and saves the user id. */
private class UserSettingsSyncCoroutine(private val userRepository: UserRepositoryImpl) {

  suspend fun run() {
    userRepository.paywallFlow.collect { result ->
      if (result?.status == Status.SUCCESS) {
        result?.data?.results
          ?.firstOrNull()
          ?.let { user ->
            userRepository.eventChannel.emit(user.units === UnitSystem.METRIC)
            userRepository.preferences.saveUserId(user.userId)
          }
      }
    }
  }
}

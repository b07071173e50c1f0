/*
 * Fetches app-open attributes and, when the response includes a paywall config, stores it in the
 * repository's paywall state.
 */
package app.repository

internal class AppOpenCoroutine(private val repository: AccountRepositoryImpl) {
  suspend fun run() {
    repository.fetchResponse(
      call = { repository.userSource.getAppOpenAttributes() },
      errorMessage = "Error fetching app open"
    ).data?.appConfigs?.paywall?.let { repository._paywallState.value = it }
  }
}

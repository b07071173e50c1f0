package app.repository

private class AppOpenCoroutine(private val repository: UserRepositoryImpl) {
  suspend fun run() {
    // Only a non-null paywall config updates errorState; otherwise it stays unchanged.
    repository.fetchResponse(
      apiCall = { repository.userSource.getAppOpenAttributes() },
      errorMessage = "Error fetching app open"
    ).data?.appConfigs?.paywall?.let { repository.errorState.setValue(it) }
  }
}

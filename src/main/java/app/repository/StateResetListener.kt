package app.repository

class StateResetListener(
    private val repository: PlantsRepositoryImpl
) : AuthRepository.AuthListener {
    /**
     * Called by AuthRepository on sign-out; clears all plant state so nothing from the previous
     * session remains.
     */
    override fun onSignedOut() {
        repository._user.value = null
        repository._loading.value = null
        repository._careReminders.value = null
        // Plants reset to an empty list rather than null.
        repository._taskCount.value = emptyList()
        repository._mainPlants.value = null
        repository._alerts.value = null
        repository._history.value = null
        repository._tasks.value = null
        repository._tasksList.value = null
        repository._scanCache.value = null
        repository._settings.value = null
    }
}

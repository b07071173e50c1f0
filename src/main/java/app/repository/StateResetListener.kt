package app.repository

class StateResetListener(
    private val viewModel: PlantsRepositoryImpl
) : AuthRepository.AuthListener {
    /**
     * Called by AuthRepository on sign-out; clears all plant state so nothing from the previous
     * session remains.
     */
    override fun onSignedOut() {
        viewModel._user.value = null
        viewModel._loading.value = null
        viewModel._careReminders.value = null
        // Plants reset to an empty list rather than null.
        viewModel._taskCount.value = emptyList()
        viewModel._mainPlants.value = null
        viewModel._alerts.value = null
        viewModel._history.value = null
        viewModel._tasks.value = null
        viewModel._tasksList.value = null
        viewModel._scanCache.value = null
        viewModel._settings.value = null
    }
}

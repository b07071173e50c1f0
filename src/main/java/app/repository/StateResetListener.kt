package app.repository

class StateResetListener(
    private val repository: PlantsRepositoryImpl
) : AuthRepository.AuthListener {
    /**
     * Called by AuthRepository on sign-out; clears all plant state so nothing from the previous
     * session remains.
     */
    override fun onSignedOut() {
        repository._galleryCursor.value = null
        repository._weather.value = null
        repository._sunshine.value = null
        // Plants reset to an empty list rather than null.
        repository._plantCards.value = emptyList()
        repository._mainPlants.value = null
        repository._plants.value = null
        repository._gallery.value = null
        repository._tasks.value = null
        repository._sunshineSummary.value = null
        repository._scanCache.value = null
        repository._alternateSpecies.value = null
    }
}

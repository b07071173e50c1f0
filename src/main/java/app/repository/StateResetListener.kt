package app.repository

import auth.AuthRepository

class StateResetListener(
    private val viewModel: PlantsRepositoryImpl
) : AuthRepository.Listener {
    /**
     * Called by AuthRepository; clears all plant state so nothing from the previous session
     * remains.
     */
    override fun reset() {
        viewModel.selectedPlantState.value = null
        viewModel.careState.value = null
        viewModel.alertsState.value = null
        // Plants reset to an empty list rather than null.
        viewModel.plantsState.value = emptyList()
        viewModel.detailState.value = null
        viewModel.errorState.value = null
        viewModel.scanState.value = null
        viewModel.uploadState.value = null
    }
}

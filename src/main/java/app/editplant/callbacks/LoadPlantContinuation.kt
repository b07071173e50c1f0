/*
 * Turns the repository's plant flow into screen state: every emission overwrites plant and
 * replaces viewState. collect suspends until the flow ends, so the caller stays suspended while
 * updates keep coming. An ERROR emission clears the state data, and every other status keeps the
 * fields already held in the state, replacing only plantDto.
 */
package app.editplant.callbacks

import greg.io.care_app_android.ui.editplant.EditPlantViewModel
import greg.io.models.plant.PlantDto
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status

/**
 * Collects the plant with [plantId], stores it in [EditPlantViewModel.plant] and publishes
 * the matching state to [EditPlantViewModel.viewState].
 */
suspend fun EditPlantViewModel.loadPlant(plantId: Int) {
    plantRepository.observePlant(plantId).collect { result ->
        plant = result.data as PlantDto?
        val currentState = viewState.value?.data
        when (result.status) {
            Status.ERROR -> {
                reportError("editPlant", "something_went_wrong")
                // An error publishes no data, and a missing message becomes an empty string.
                viewState.value = ApiResult(
                    Status.ERROR, null, result.error, result.message ?: ""
                )
            }
            Status.LOADING -> {
                // copy keeps the other fields, such as metric, and a new state is built only when
                // none exists yet.
                val updated = currentState?.copy(plantDto = plant)
                    ?: EditPlantViewModel.EditPlantViewState(plantDto = plant)
                viewState.value = ApiResult(Status.LOADING, updated, null, null)
            }
            else -> {
                // Every status other than ERROR and LOADING is published as SUCCESS.
                val updated = currentState?.copy(plantDto = plant)
                    ?: EditPlantViewModel.EditPlantViewState(plantDto = plant)
                viewState.value = ApiResult(Status.SUCCESS, updated, null, null)
            }
        }
    }
}

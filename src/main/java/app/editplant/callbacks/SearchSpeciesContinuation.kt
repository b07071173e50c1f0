package app.editplant.callbacks

import greg.io.care_app_android.ui.editplant.EditPlantViewModel
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status

/**
 * Starts a species search for [query] and publishes every search state to
 * [EditPlantViewModel.speciesResult].
 */
suspend fun EditPlantViewModel.searchSpecies(query: String, limit: Int) {
    // The search starts before collecting because collect suspends until the flow ends. A null
    // state is published as SUCCESS with an empty list.
    speciesRepository.searchSpecies(query, limit)
    // collect search state from the shared species repository and surface it downstream.
    speciesRepository.searchState.collect { status ->
        speciesResult.value = ApiResult(
            status = status?.status ?: Status.SUCCESS,
            data   = status?.data?.results?.toList() ?: listOf(),
            error  = status?.error,
            message = status?.message,
        )
    }
}

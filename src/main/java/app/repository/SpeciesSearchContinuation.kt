/*
 * Sets the view model's state to loading, runs a filtered species search through its
 * fetchResponse, and stores the returned result in that same state.
 */
package app.repository

import greg.io.models.util.ApiResult

class SpeciesSearchContinuation(
    private val repository: PlantPhotoViewModel,
    private val query: String,
    private val firstFilter: Int?,
    private val secondFilter: Int?
) {
    /**
     * Writes state instead of emitting, so mutableState observers see both steps.
     */
    suspend operator fun invoke() {
        repository.mutableState.value = ApiResult(ApiResult.Status.LOADING, null, null, null)
        repository.fetchResponse({
            // secondFilter is sent as text; a null value is sent empty.
            repository.repository.searchSpecies(query, firstFilter, secondFilter?.toString().orEmpty())
        }, "Error searching species").let { result ->
            repository.mutableState.value = result
        }
    }
}

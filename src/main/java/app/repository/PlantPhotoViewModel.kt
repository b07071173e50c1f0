/*
 * Exposes species search results as a read-only StateFlow. Each searchSpecies call starts a
 * continuation in the given scope, and that continuation receives this instance.
 */
package app.repository

import app.api.SpeciesApi
import greg.io.models.species.SpeciesSearchResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit

class PlantPhotoViewModel internal constructor(internal val repository: SpeciesApi, config: Retrofit, private val scope: CoroutineScope) : BaseRepository(config), SpeciesSearchApi {

    /**
     * A null value means no search has produced a result yet. The field is internal, so module
     * code holding this instance can write it.
     */
    internal val mutableState = MutableStateFlow<ApiResult<SpeciesSearchResponse>?>(null)
    override val searchState: StateFlow<ApiResult<SpeciesSearchResponse>?> = mutableState

    init {
        // Second state holder, never stored or read
        MutableStateFlow<Any?>(null)
    }

    override fun searchSpecies(speciesName: String, filter: Int?) {
        // Every call launches a separate coroutine. Earlier searches are not cancelled and may
        // still finish after later ones.
        scope.launch {
            // The first page; the plant is the search's plant_id filter.
            SpeciesSearchContinuation(this@PlantPhotoViewModel, speciesName, 0, filter)()
        }
    }
}

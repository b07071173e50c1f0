package app.repository

import app.api.SpeciesApi
import greg.io.models.util.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PlantPhotoViewModel(val repository: SpeciesApi, config: RepositoryConfig, private val scope: CoroutineScope) : BaseRepository(config), SpeciesSearchApi {

    /**
     * Starts as null, before any search result is set.
     */
    private val mutableState = MutableStateFlow<ApiResult<SpeciesResponse?>?>(null)
    override val state: StateFlow<ApiResult<SpeciesResponse?>?> = mutableState

    init {
        // Second state holder, never stored or read
        MutableStateFlow<Any?>(null)
    }

    /**
     * Returns at once; each call launches its own coroutine in scope, so overlapping searches run
     * concurrently.
     */
    override fun searchSpecies(speciesName: String, filter: Int?) {
        scope.launch {
            speciesSearchContinuation(this@PlantPhotoViewModel, speciesName, filter = filter)
        }
    }
}

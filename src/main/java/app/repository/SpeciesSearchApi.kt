package app.repository

import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.StateFlow

interface SpeciesSearchApi {
    /**
     * firstFilter is optional; searchState exposes the search status to observers.
     */
    fun searchSpecies(query: String, firstFilter: Int?): Any?
    val searchState: StateFlow<ApiResult<Any?>>
}

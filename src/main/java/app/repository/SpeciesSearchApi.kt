/*
 * Contract for starting a species search and observing its result through a nullable StateFlow.
 */
package app.repository

import greg.io.models.species.SpeciesSearchResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.StateFlow

interface SpeciesSearchApi {
    fun searchSpecies(query: String, firstFilter: Int?)
    val searchState: StateFlow<ApiResult<SpeciesSearchResponse>?>
}

/*
 * Fetches summaries for a list of species IDs and emits LOADING, then the result. It also stores
 * that result in the repository's alternate-species state.
 */
package app.repository

import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status.LOADING
import greg.io.networking.webservices.PlantsRequestBody.AlternateSpeciesIds
import greg.io.models.species.SpeciesSummaryResponse
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.FlowCollector

internal class SpeciesBriefsFetchCoroutine(
    private val repository: PlantsRepositoryImpl,
    private val speciesIds: List<Int>
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<List<SpeciesSummaryResponse>>>) {
        collector.emit(ApiResult(LOADING, null, null, null))
        val remoteSpeciesBriefs = fetchResponse(repository, {
            val ids = AlternateSpeciesIds(speciesIds)
            val briefs = repository.plantsApi.getAlternateSpeciesBrief(ids)
            // This drains the whole scan flow for a null cursor before returning the briefs. The
            // species result is therefore not emitted until that flow completes.
            repository.fetchScans(null).collect()
            briefs
        }, "Error fetching species briefs")

        // The whole ApiResult is stored, including a failed one, so this state reflects errors as
        // well as data.
        repository._alternateSpecies.value = remoteSpeciesBriefs

        collector.emit(remoteSpeciesBriefs)
    }
}

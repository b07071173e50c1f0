/*
 * Loads the alternate species for the given ids and publishes them to mutableResults as a header
 * followed by result rows. It first triggers fetchAlternateSpecies and suspends until that flow
 * emits a non-LOADING status. It then collects observeAlternateSpecies without returning while the
 * flow stays active, rebuilding the list on each successful emission and ignoring all others.
 */
package allresults.support

import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantvision.allresults.AllSpeciesResultsViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.first

suspend fun AllSpeciesResultsViewModel.loadOtherSpecies(
    speciesIds: List<Int>, confidences: List<Float>
) {
    // Waits for the briefs request to finish (its first emission is LOADING) before observing
    // settings.
    plantsRepository.fetchAlternateSpecies(speciesIds).first { it.status != ApiResult.Status.LOADING }

    plantsRepository.observeAlternateSpecies().collect { result ->
        if (result != null && result.status == ApiResult.Status.SUCCESS) {
            val data = result.data
            val list = ArrayList<ResultsViewItem>()
            if (!data.isNullOrEmpty()) {
                val otherResultsText = context.getString(R.string.confirm_plant_type)
                list.add(ResultsViewItem.HeaderItem(title = otherResultsText))

                // Rows follow the order of speciesIds and take the confidence at the same index:
                // ids [5, 9] with confidences [0.8, 0.1] and data holding only 9 give the header
                // plus one row for 9 at 0.1.
                speciesIds.forEachIndexed { index, id ->
                    data.firstOrNull { it.speciesInfo.id == id }?.let { response ->
                        list.add(ResultsViewItem.ResultItem(species = response, confidence = confidences[index]))
                    }
                }
            } else {
                val otherResultsText = context.getString(R.string.no_other_results_found)
                list.add(ResultsViewItem.HeaderItem(title = otherResultsText))
            }
            mutableResults.value = ApiResult(ApiResult.Status.SUCCESS, list, null, null)
        }
    }
}

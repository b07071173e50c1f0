/*
 * Turns search text into result rows. Each call cancels the previous search coroutine, optionally
 * waits one second and starts a species search. It then maps each successful emission of the API's
 * search state into rows posted to results. The next call's cancel is what stops the old
 * collector.
 */
package greg.io.care_app_android.ui.plantvision.allresults

import allresults.support.ResultsViewItem
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.repository.CareRepository
import app.repository.SpeciesSearchApi
import greg.io.models.scan.ScannedPlantData
import greg.io.models.util.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.OneShot
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ui.AnalyticsViewModel

@HiltViewModel
class AllSpeciesResultsViewModel @Inject constructor(val plantsRepository: CareRepository, private val speciesRepository: SpeciesSearchApi, analytics: AnalyticsTracker, @ApplicationContext val context: Context) : AnalyticsViewModel(analytics) {

    val scanResults = MutableLiveData<OneShot<ApiResult<*>>>()
    var searchJob: Job? = null

    val mutableResults = MutableLiveData<ApiResult<List<ResultsViewItem>>>()
    val results: LiveData<ApiResult<List<ResultsViewItem>>> = mutableResults

    fun onSearchTextChanged(text: String, debounce: Boolean = true) {
        // A cancel during the delay drops that search before the API is called.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (debounce) {
                delay(1000)
            }
            speciesRepository.searchSpecies(text, 0)
            // the search state never completes, so this collects until the job is cancelled
            speciesRepository.searchState.collect {
                // Null and non-success states are skipped, so the list keeps its last successful
                // rows.
                if(it?.status == ApiResult.Status.SUCCESS) {
                    val data = it.data
                    val items = mutableListOf<ResultsViewItem>()
                    // Null data, null results and an empty list all give one EmptySearchItem;
                    // three species give three SearchItems.
                    if (data?.results.isNullOrEmpty()) {
                        items.add(ResultsViewItem.EmptySearchItem())
                    } else {
                        data?.results?.forEach {
                            items.add(ResultsViewItem.SearchItem(species = it))
                        }
                    }
                    // setValue is allowed here because viewModelScope runs on the main thread.
                    mutableResults.value = ApiResult(ApiResult.Status.SUCCESS, items, null, null)
                }
            }
        }
    }
}

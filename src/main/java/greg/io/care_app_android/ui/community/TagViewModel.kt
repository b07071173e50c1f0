/*
 * Runs hashtag or mention searches for tag suggestions and keeps at most one search alive. Each
 * call cancels the previous job before it launches a new one, so the coroutine for an older query
 * is cancelled first.
 */
package greg.io.care_app_android.ui.community

import app.analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.community.compose.HashtagLoadCoroutine
import app.community.compose.MentionLoadCoroutine
import app.community.compose.ViewItem
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import greg.io.models.util.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.repository.AppRepository
import javax.inject.Inject
import ui.AnalyticsViewModel

@HiltViewModel
class TagViewModel @Inject constructor(
    val feedRepository: AppRepository, @ApplicationContext val context: Context, analytics: AnalyticsTracker
) : AnalyticsViewModel(analytics) {
    private var searchJob : Job? = null
    val resultsLiveData = MutableLiveData<ApiResult<List<ViewItem>>>()
    val results = resultsLiveData

    fun search(query:String, tag:String, userId: String? = "", delayLoad: Boolean) {
        searchJob?.cancel()
        // Any tag other than "hashtag" or "mention" only cancels the running search and starts
        // nothing.
        when {
            tag == "hashtag" -> {
                searchJob = viewModelScope.launch(block = HashtagLoadCoroutine(delayLoad, query, this))
            } tag == "mention" -> {
            // A null userId becomes an empty string here.
            searchJob = viewModelScope.launch(block = MentionLoadCoroutine(delayLoad, query, this, userId.orEmpty()))
        }
        }
    }

}

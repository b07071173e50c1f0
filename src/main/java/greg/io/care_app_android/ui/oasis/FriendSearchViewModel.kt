/*
 * Holds the friend search state and turns repository search results into ApiResult values for the
 * UI. Each call to onSearchTextChanged cancels the previous search job before launching a new one,
 * so a new search replaces any older one still running. filters is a read-only view of
 * mutableFilters, which the fragment reads when opening a shared link. Follow, unfollow and the
 * initial load run as coroutines in viewModelScope, so they end when the view model is cleared.
 */
package greg.io.care_app_android.ui.oasis

import app.analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import greg.io.models.friend.FriendDto
import greg.io.models.friend.SearchFriendsResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.oasis.friendFollowCoroutine
import app.oasis.friendSearchLoadCoroutine
import app.oasis.friendUnfollowCoroutine
import app.repository.UserRepository
import ui.AnalyticsViewModel

@HiltViewModel
class FriendSearchViewModel @Inject constructor(
    val userRepository: UserRepository,
    analytics: AnalyticsTracker,
    val authRepository: AuthRepository
) : AnalyticsViewModel(analytics) {
    /**
     * The running search, kept so the next call can cancel it.
     */
    private var searchJob: Job? = null

 

  private val _friends = MutableLiveData<ApiResult<List<FriendDto>>>()
  val friends: LiveData<ApiResult<List<FriendDto>>> = _friends
  val mutableFilters = MutableLiveData<Map<String, String>>(mapOf())
  val filters: LiveData<Map<String, String>> = mutableFilters

  init {
    viewModelScope.launch { friendSearchLoadCoroutine(this@FriendSearchViewModel) }
  }


    fun onSearchTextChanged(text: String, debounce: Boolean) {
        searchJob?.cancel()
        // With debounce, typing "a" then "ab" within a second cancels the first job during its
        // delay, so only "ab" reaches the repository.
        searchJob = viewModelScope.launch {
            // Wait before searching so that a new keystroke can cancel this search
            if (debounce) delay(1000)
            userRepository.searchFriends(text).collect { result ->
                val mapped = when (result.status) {
                    ApiResult.Status.SUCCESS -> ApiResult(
                        ApiResult.Status.SUCCESS,
                        (result.data as SearchFriendsResponse?)?.results?.map { it } ?: listOf(),
                        null,
                        null
                    )

                    ApiResult.Status.ERROR -> ApiResult(
                        ApiResult.Status.ERROR,
                        null,
                        result.error,
                        result.message ?: ""
                    )

                    else -> ApiResult(ApiResult.Status.LOADING, null, null, null)
                }
                // Errors are also passed to reportError before the mapped value is published.
                if (result.status == ApiResult.Status.ERROR) reportError(
                    "friendSearch",
                    "Could not load friends"
                )
                // Setting value directly works because viewModelScope runs on the main thread.
                _friends.value = mapped
            }
        }
    }

  fun follow(id:String) {
    val thisViewModel = this
    viewModelScope.launch { friendFollowCoroutine(thisViewModel, id) }
  }
  fun unfollow(id:String) {
    val thisViewModel = this
    viewModelScope.launch { friendUnfollowCoroutine(thisViewModel, id) }
  }
}

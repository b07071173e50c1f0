/*
 * Holds all the data for the oasis screen in one OasisViewState exposed as LiveData. It also has a
 * MutableStateFlow filter that the fragment sets from its tabs and an events LiveData that carries
 * messages. On creation it launches four coroutines in viewModelScope that load the user settings,
 * plants and friends. The repositories are public so the fragment can launch follow and unfollow
 * calls itself.
 */
package greg.io.care_app_android.ui.oasis

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.repository.AuthRepository
import app.oasis.FriendViewItem
import app.oasis.OasisViewItem
import app.oasis.loadFriends
import app.oasis.loadPlants
import app.oasis.loadUserSettings
import app.oasis.loadUserSettingsCoroutine2
import app.repository.BillingRepository
import app.repository.PlantsRepository
import app.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import greg.io.models.user.UserSettingsDto
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui.AnalyticsViewModel

@HiltViewModel
class OasisViewModel @Inject constructor(
    val userRepository: UserRepository,
    val plantRepository: PlantsRepository,
    val authRepository: AuthRepository,
    val billingRepository: BillingRepository,
    analytics: AnalyticsTracker,
    @ApplicationContext val context: Context,
) : AnalyticsViewModel(analytics) {

    /**
     * Every result starts as LOADING with null data, and the fragment changes its lists only on
     * SUCCESS, so nothing is shown until a loader succeeds.
     */
    data class OasisViewState(
        val plants: ApiResult<List<OasisViewItem>> = ApiResult(Status.LOADING, null, null, null),
        val friends: ApiResult<List<FriendViewItem>> = ApiResult(Status.LOADING, null, null, null),
        val userSettings: ApiResult<UserSettingsDto> = ApiResult(Status.LOADING, null, null, null),
        val authHeaders: Map<String, String> = emptyMap(),
        val tab: OasisFilterOption = OasisFilterOption.MY_PLANTS,
    )

    /**
     * Seeded with a default state, so mutableState.value is never null in the loaders' copies.
     */
    val mutableState: MutableLiveData<OasisViewState> = MutableLiveData(OasisViewState())
    val state: LiveData<OasisViewState> = mutableState

    /**
     * The fragment shows each posted string as a toast, and LiveData re-delivers the last message
     * to a newly attached observer.
     */
    val events: MutableLiveData<String> = MutableLiveData()

    /**
     * Being a StateFlow, it always holds a value and does not re-emit when set to the filter it
     * already has.
     */
    val selectedFilter = MutableStateFlow(OasisFilterOption.MY_PLANTS)

    /**
     * The four launches run concurrently with no ordering between them, so plants or friends may
     * arrive before the settings and headers.
     */
    init {

        // Load the user settings, headers, plants and friends.
        viewModelScope.launch { loadUserSettingsCoroutine2(this@OasisViewModel) }
        viewModelScope.launch { loadUserSettings() }
        viewModelScope.launch { loadPlants() }
        viewModelScope.launch { loadFriends() }
    }

    fun trackEvent(event: AnalyticsEvent) {
        // Logs the event with no properties, unlike the fragment's direct logEvent call, which
        // adds a location entry.
        analytics.logEventWithoutProperties(event)
    }
}

/*
 * Holds the city search results and the save state for the city screen. Creating the view model
 * launches loading of the user settings. Each search cancels the one before it, so only the latest
 * query can write to cities, which the fragment reads through the read-only cityResults.
 */
package greg.io.care_app_android.ui.editprofile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import greg.io.models.user.CitiesSearchResponse
import javax.inject.Inject
import app.editprofile.LoadUserSettingsCoroutine2
import app.repository.UserRepository
import greg.io.models.user.City
import greg.io.models.user.UserSettingsDto
import greg.io.models.util.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.OneShot
import ui.AnalyticsViewModel

@HiltViewModel
class SetCityViewModel @Inject constructor(
    val userRepository: UserRepository,
    analytics: AnalyticsTracker,
    @ApplicationContext context: Context
) : AnalyticsViewModel(analytics) {

    val state: MutableLiveData<OneShot<ApiResult<UserSettingsDto>>> = MutableLiveData()
    val cities: MutableLiveData<ApiResult<List<City>>> = MutableLiveData()
    val cityResults: LiveData<ApiResult<List<City>>> = cities
    /**
     * Holds the most recent search, so the next call can cancel it.
     */
    private var searchJob: Job? = null

    init {
        viewModelScope.launch { LoadUserSettingsCoroutine2(this@SetCityViewModel)() }
    }

    /**
     * With wait true there is a 1000 ms debounce, so typing "Par" and then "Pari" within a second
     * cancels the first job during its delay, and only "Pari" is searched.
     */
    fun onSearchTextChanged(query: String, wait: Boolean) {
        if (searchJob != null) {
            searchJob?.cancel()
        }

        searchJob = viewModelScope.launch {
            if (wait) delay(1000)

            // Statuses other than SUCCESS and ERROR fall into the else branch, so loading
            // emissions from the flow never reach cities.
            val items = userRepository.searchCities(query)
            items.collect {
                when (it.status) {
                    ApiResult.Status.SUCCESS -> {
                        // A null response or null results list becomes a successful empty list.
                        cities.value = ApiResult(
                            ApiResult.Status.SUCCESS,
                            (it.data as CitiesSearchResponse?)?.results?.map { city -> city } ?: emptyList(),
                            null,
                            null
                        )
                    }
                    ApiResult.Status.ERROR -> {
                        // The error is reported under "setCity", and a null message is sent as the
                        // text "null" by toString.
                        super.reportError("setCity", it.message.toString())
                        cities.value = ApiResult(
                            ApiResult.Status.ERROR,
                            null,
                            it.error,
                            it.message ?: ""
                        )
                    }
                    else -> {}
                }
            }
        }
    }

}

package greg.io.care_app_android.ui.editprofile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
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

class SetCityViewModel(
    private val userRepository: UserRepository,
    private val analytics: Analytics,
    context: Context
) : AnalyticsViewModel(analytics) {

    /**
     * Wrapped in OneShot so each settings result is handled once, not replayed when the view
     * re-observes.
     */
    val state: MutableLiveData<OneShot<ApiResult<UserSettingsDto>>> = MutableLiveData()
    val cities: MutableLiveData<ApiResult<List<City>>> = MutableLiveData()
    /**
     * Read-only view of cities for observers.
     */
    val cityResults: LiveData<ApiResult<List<City>>> = cities
    private var searchJob: Job? = null

    init {
        viewModelScope.launch(block = LoadUserSettingsCoroutine2(this, null))
    }

    /**
     * Cancelling the previous job means only the latest query writes to cities. With wait set,
     * each call within 1000 ms restarts the delay.
     */
    fun onSearchTextChanged(query: String, wait: Boolean) {
        if (searchJob != null) {
            searchJob?.cancel()
        }

        searchJob = viewModelScope.launch {
            if (wait) delay(1000)

            val items = userRepository.searchCities(query)
            items.collect {
                // Other statuses are ignored, so the list keeps its previous value.
                when (it.status) {
                    ApiResult.Status.SUCCESS -> {
                        cities.value = ApiResult(
                            ApiResult.Status.SUCCESS,
                            it.data?.results?.map { city -> city } ?: emptyList(),
                            null,
                            null
                        )
                    }
                    ApiResult.Status.ERROR -> {
                        // toString turns a null message into "null" here.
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

/*
 * Backs the plant-vision popup sheet with LiveData for the popup rows, for update results and for
 * one-shot comply statuses wrapped in Event. Popups begin loading as soon as the instance is
 * built. comply posts a key as complied and republishes each repository emission, while engine and
 * context are read by the fragment.
 */
package greg.io.care_app_android.ui.plantvision

import app.analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import identifier.PlantIdentifier
import app.util.Event
import greg.io.models.popups.PopupComplyDto
import greg.io.models.util.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.repository.LocationRepository
import app.repository.PopupRepository
import app.repository.UserRepository
import ui.AnalyticsViewModel

@HiltViewModel
class PlantvisionPopupViewModel @Inject constructor(
    val popupRepository: PopupRepository,
    val locationRepository: LocationRepository,
    val userRepository: UserRepository,
    val engine: PlantIdentifier,
    analyticsTracker: AnalyticsTracker,
    @ApplicationContext val context: Context
) : AnalyticsViewModel(analyticsTracker) {

    val updateResultMutable = MutableLiveData<ApiResult<Unit>>()
    val updateResult: LiveData<ApiResult<Unit>> = updateResultMutable

    val itemsMutable = MutableLiveData<List<PopupListItem>>()
    val items: LiveData<List<PopupListItem>> = itemsMutable

    private val _updateStatus = MutableLiveData<Event<ApiResult<*>>>()
    val updateStatus: LiveData<Event<ApiResult<*>>> = _updateStatus

    /**
     * Follows the user's pending popups (loadPopups); the list changes as popups are complied.
     */
    init {
        viewModelScope.launch {
            loadPopups(this@PlantvisionPopupViewModel)
        }
    }

    /**
     * Each call starts its own coroutine that collects what observeComply returns for this key;
     * every emission becomes a new Event, so several calls can interleave their statuses in
     * updateStatus.
     */
    fun comply(key: String) {
        val dto = PopupComplyDto(key, "complied")
        viewModelScope.launch {
            val onComply = popupRepository.observeComply(dto)
            onComply.collect {
                // SUCCESS keeps the data, ERROR keeps only the error plus a fixed text, and any
                // other status, whatever its payload, is posted as an empty LOADING.
                val result = when (it.status) {
                    ApiResult.Status.SUCCESS ->
                        ApiResult(ApiResult.Status.SUCCESS, it.data, null, null)
                    ApiResult.Status.ERROR ->
                        ApiResult(ApiResult.Status.ERROR, null, it.error, "Unable to update")
                    else -> ApiResult(ApiResult.Status.LOADING, null, null, null)
                }
                _updateStatus.value = Event(result)
            }
        }
    }


}

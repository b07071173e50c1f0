package greg.io.care_app_android.ui.plantvision

import app.analytics.AnalyticsTracker
import android.content.Context
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import identifier.PlantIdentifier
import events.Event
import greg.io.models.popups.PopupComplyDto
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch
import app.repository.LocationRepository
import repository.PopupRepository
import repository.UserRepository
import ui.AnalyticsViewModel

/**
 * engine is exposed so the fragment can toggle detection. context is the application context, so
 * holding it does not keep an activity alive.
 */
internal class PlantvisionPopupViewModel @ViewModelInject constructor(
    private val popupRepository: PopupRepository,
    val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    val engine: PlantIdentifier,
    analyticsTracker: AnalyticsTracker,
    @ApplicationContext val context: Context
) : AnalyticsViewModel(analyticsTracker) {

    private val _updateResult = MutableLiveData<ApiResult<Unit>>()
    val updateResult: LiveData<ApiResult<Unit>> = _updateResult

    private val _items = MutableLiveData<List<PopupListItem>>()
    val items: LiveData<List<PopupListItem>> = _items

    private val _updateStatus = MutableLiveData<Event<ApiResult<String>>>()
    val updateStatus: LiveData<Event<ApiResult<String>>> = _updateStatus

    /**
     * Loads the stored popups once per view model. Only the add-region and plant-added names map
     * to list items; any other name throws.
     */
    init {
        viewModelScope.launch {
            val popups = popupRepository.getPopups()
            val popupItems = popups.map { entity ->
                val popupString = PopupType.fromString(entity.popupName)
                when (popupString) {
                    PopupType.ONBOARDING_ADD_REGION -> PopupListItem.AllowLocationItem
                    PopupType.ONBOARDING_PLANT_ADDED -> PopupListItem.PlantAddedItem
                    else -> throw IllegalArgumentException("$popupString is not a valid string")
                }
            }.toList()
            _items.postValue(popupItems)
        }
    }

    /**
     * Sends a "complied" update for the key and republishes every emission of the resulting flow
     * as a one-shot Event.
     */
    fun comply(key: String) {
        val dto = PopupComplyDto(key, "complied")
        viewModelScope.launch {
            val onComply = popupRepository.observeComply(dto)
            onComply.collect {
                val result = when (it.status) {
                    ApiResult.Status.SUCCESS ->
                        ApiResult(ApiResult.Status.SUCCESS, it.data, null, null)
                    // Errors keep the original error but replace the message with a fixed one; any
                    // other non-success status is reported as loading.
                    ApiResult.Status.ERROR ->
                        ApiResult(ApiResult.Status.ERROR, null, it.error, "Unable to update")
                    else -> ApiResult(ApiResult.Status.LOADING, null, null, null)
                }
                // Assigned with value, which needs the main thread; viewModelScope collects on
                // Dispatchers.Main.
                _updateStatus.value = Event(result)
            }
        }
    }


}

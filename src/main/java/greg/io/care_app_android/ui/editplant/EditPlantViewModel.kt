/*
 * Holds the state of the edit-plant screens in viewState, an ApiResult wrapping the plant being
 * edited and the unit preference. On creation it loads the plant whose id is stored in the saved
 * state under "plant" and follows the metric-units flow, merging each value into the current
 * state. The name and photo updates rebuild the ApiResult from the current value through
 * postValue, keeping its status, error and message. The photo and species screens reach it through
 * the shared navigation graph.
 */
package greg.io.care_app_android.ui.editplant

import app.editplant.callbacks.setPhotoPath
import app.analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import greg.io.models.plant.PlantDto
import greg.io.models.plant.SpeciesDto
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch
import app.editplant.callbacks.loadPlant
import app.repository.CareRepository
import app.repository.UserRepository
import app.repository.SpeciesSearchApi
import ui.AnalyticsViewModel
import app.util.OneShot
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class EditPlantViewModel @Inject constructor(
  val plantRepository: CareRepository,
  val speciesRepository: SpeciesSearchApi,
  private val userRepository: UserRepository,
  analytics: AnalyticsTracker,
  @ApplicationContext val context: Context?,
  savedStateHandle: SavedStateHandle,
) : AnalyticsViewModel(analytics) {

  var plant: PlantDto? = null
  val viewState = MutableLiveData<ApiResult<EditPlantViewState>>()
  val selectedPhotoPath = MutableLiveData<String>()
  val actionStatus = MutableLiveData<OneShot<ApiResult.Status>>()
  val speciesResult = MutableLiveData<ApiResult<List<SpeciesDto>>>()
  /**
   * When the key is absent the id defaults to 0.
   */
  val plantId = savedStateHandle.get<Int>("plant") ?: 0

  init {
    viewModelScope.launch {
      loadPlant(plantId)
    }
    viewModelScope.launch {
      // Collects for the view model's lifetime. With no state yet, it posts a LOADING state that
      // carries only the unit flag; otherwise it changes only metric and creates the inner state
      // if data is null.
      userRepository.getMetricUnitsFlow().collect { isMetric ->
        val data = viewState.value?.data
        val current = viewState.value
        viewState.postValue(
          current?.copy(data = data?.copy(metric = isMetric) ?: EditPlantViewState(metric = isMetric))
            ?: ApiResult(ApiResult.Status.LOADING, EditPlantViewState(metric = isMetric), null, null)
        )
      }
    }
  }

  // Replaces the plant in the current view state with the transformed one, but only when a value is given.
  fun updatePlant(value: Any?, transform: (PlantDto?) -> PlantDto?) {
    // When data is null, the posted data stays null whatever transform returns, and transform
    // receives null when no plant is held.
    if (value != null) {
      val viewState = this.viewState
      val result = viewState.value
      val plantDto = result?.data?.plantDto
      viewState.postValue(
        ApiResult(
          result?.status ?: ApiResult.Status.SUCCESS,
          result?.data?.copy(plantDto = transform(plantDto)),
          result?.error,
          result?.message,
        )
      )
    }
  }

  fun updatePlantName(name: String?) = updatePlant(name) { it?.copy(name = name) }

  fun updatePhoto(photo: String?) {
    // An empty string is ignored here, while updatePlantName still posts an empty name.
    if (!photo.isNullOrEmpty()) {
      updatePlant(photo) { it?.copy(photo = photo) }
      // Staged for the upload on save, as a photo chosen from the gallery is.
      setPhotoPath(viewModelScope, photo)
    }
  }

  /**
   * Both fields stay null until the units flow emits or a plant is set.
   */
  data class EditPlantViewState(
    val metric: Boolean? = null,
    val plantDto: PlantDto? = null,
  )

}

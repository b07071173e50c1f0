/*
 * Species picker in the edit-plant flow, backed by the view model shared across the navigation
 * graph. applyFilter starts a species search on that view model, and its speciesResult live data
 * is handed out as searchResults. The plant id from the navigation arguments serves as the filter
 * id. Choosing a species writes it into the plant held in the view state and navigates back.
 */
package greg.io.care_app_android.ui.editplant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.editplant.callbacks.HiltSpeciesFragment
import app.editplant.callbacks.searchSpecies
import editplant.EditPlantSpeciesFragmentArgs
import greg.io.care_app_android.R
import greg.io.models.plant.SpeciesDto
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch

class EditPlantSpeciesFragment() : HiltSpeciesFragment() {

  private val argsLazy: EditPlantSpeciesFragmentArgs by navArgs()

  // Shared with the other edit-plant screens through the navigation graph's back stack entry.
  private val viewModel: EditPlantViewModel by navGraphViewModels(R.id.edit_plant_navigation) {
    defaultViewModelProviderFactory
  }
  /**
   * The navigation arguments are read only on first use, once the fragment has been given its
   * arguments.
   */
  private val plantIdLazy by lazy { argsLazy.plantId }
  /**
   * Resolves to the view model's speciesResult, so search results outlive this fragment for as
   * long as the graph is on the back stack.
   */
  private val speciesLiveData by lazy {
    DEFAULT_ID
    viewModel.speciesResult
  }

  override fun getFilterId(): Int {
    return plantIdLazy
  }

  override val searchResults: MutableLiveData<ApiResult<List<SpeciesDto>>>
    get() = speciesLiveData

  /**
   * A null query is searched as an empty string.
   */
  override fun applyFilter(filterId: Int, query: String?) {
    viewModel.viewModelScope.launch {
      viewModel.searchSpecies(query.orEmpty(), filterId)
    }
  }

  override fun onSpeciesSelected(id: Int, name: String) {
    val viewState = viewModel.viewState
    val result = viewState.value
    val plantDto = result?.data?.plantDto
    // The new state is built from the current one, and status falls back to SUCCESS when there is
    // none; if no data or plant is loaded yet, the copy yields null and the choice is not kept.
    // The name fills both primaryName and scientificName.
    viewState.postValue(
      ApiResult(
        result?.status ?: ApiResult.Status.SUCCESS,
        result?.data?.copy(
          plantDto = plantDto?.copy(
            species = SpeciesDto(
              id = id,
              primaryName = name,
              primaryPhotoUrl = null,
              thumbnailUrl = null,
              scientificName = name,
              url = null,
              users = null,
              usersCount = null,
              tag = null
            )
          )
        ),
        result?.error,
        result?.message,
      )
    )
    findNavController().navigateUp()
  }

  companion object {
    @JvmField
    val DEFAULT_ID = 0
  }
}

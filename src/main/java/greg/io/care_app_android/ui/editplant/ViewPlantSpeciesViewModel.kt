/*
 * Holds the species-picking state for one plant. loadSpecies must run first: it keeps plant in
 * step with the repository and mirrors every search state into speciesResults. filterSpecies
 * starts searches, and selectSpecies sends the save and posts each emitted result, wrapped in
 * OneShot, to saveResult.
 */
package greg.io.care_app_android.ui.editplant

import app.analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import greg.io.models.plant.PlantDto
import greg.io.models.plant.SpeciesDto
import greg.io.models.util.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.repository.CareRepository
import app.repository.SpeciesSearchApi
import ui.AnalyticsViewModel
import app.util.OneShot

@HiltViewModel
class ViewPlantSpeciesViewModel @Inject constructor(
    private val speciesRepository: SpeciesSearchApi,
    private val plantRepository: CareRepository,
    analytics: AnalyticsTracker
) : AnalyticsViewModel(analytics) {

    /**
     * Stays null until observePlant emits PlantDto data; a later emission with null data keeps the
     * last value.
     */
    var plant: PlantDto? = null
    val speciesResults = MutableLiveData<ApiResult<List<SpeciesDto>>>()
    val saveResult = MutableLiveData<OneShot<ApiResult<*>>>()

    fun loadSpecies(filterId: Int) {
        // The plant (filterId) whose species a pick replaces.
        viewModelScope.launch {
            plantRepository.observePlant(filterId).collect { result -> (result.data as PlantDto?)?.let { plant = it } }
        }
        // Every search's state, as the list of species.
        viewModelScope.launch {
            // A null state posts SUCCESS with an empty list and no error or message; a state
            // without results also yields an empty list.
            speciesRepository.searchState.collect { state ->
                speciesResults.postValue(ApiResult(state?.status ?: ApiResult.Status.SUCCESS, state?.data?.results.orEmpty(), state?.error, state?.message))
            }
        }
    }

    fun filterSpecies(query: String?, filterId: Int) {
        // A null query is sent as an empty string.
        speciesRepository.searchSpecies(query.orEmpty(), filterId)
    }

    // Stores the chosen species on a copy of the plant and saves it.
    fun selectSpecies(plant: PlantDto, id: Int, name: String) {
        // The name fills two fields of the new SpeciesDto; every other field is null.
        val updated = plant.copy(species = SpeciesDto(id, name, null, null, name, null, null, null, null))
        viewModelScope.launch {
            // The call receives the original plant together with the chosen id, read back from the
            // copy.
            plantRepository.createPlant(plant = plant, speciesId = updated.species?.id).collect { saveResult.postValue(OneShot(it)) }
        }
    }
}

/*
 * Turns the plant repository's data into list items for the compose screen and publishes them
 * through the view model's LiveData. load first asks for a fetch, then collects the observed
 * plants, so it stays suspended for as long as that flow emits.
 */
package app.community.compose

import greg.io.care_app_android.ui.community.ComposeViewModel
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status

class PlantsLoader(
    private val viewModel: ComposeViewModel
) {

    suspend fun load() {
        viewModel.plantRepository.getPlants()
        viewModel.plantRepository.observePlants().collect { apiResult ->
            val viewItems: List<ViewItem2>? = apiResult?.data?.results?.let { plantDtos -> plantDtos.map { plantDto ->
                ViewItem2.PlantViewItem(
                    id = plantDto.id.toString(),
                    name = plantDto.name ?: "Unknown Name",
                    photoUrl = plantDto.photo,
                    shareUrl = plantDto.shareUrl.toString(),
                    speciesType = plantDto.species?.primaryName
                )
            } }
            // A missing or empty result is replaced by one NoPlantsViewItem, so observers never
            // get an empty list.
            val list = if (viewItems.isNullOrEmpty()) listOf<ViewItem2>(ViewItem2.NoPlantsViewItem()) else viewItems
            viewModel.plantsLiveData.postValue(
                ApiResult(apiResult?.status ?: Status.SUCCESS, list, apiResult?.error, apiResult?.message)
            )
            if (apiResult?.status == Status.ERROR) {
                viewModel.reportError("compose", "unable_to_load_plants")
            }
            // When the view model already has a plantId, the item whose id matches it is also
            // posted to postResultLiveData on each emission.
            viewModel.plantId?.let { plantId ->
                list?.firstOrNull { it.id == plantId }?.let { plantItem ->
                    viewModel.postResultLiveData.postValue(
                        ApiResult(Status.SUCCESS, plantItem as ViewItem2.PlantViewItem?, apiResult?.error, apiResult?.message)
                    )
                }
            }
        }
    }
}

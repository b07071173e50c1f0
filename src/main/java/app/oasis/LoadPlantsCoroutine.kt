/*
 * Refreshes billing, requests the plants, then rebuilds the plants part of the screen state for
 * each emission of the plant flow. collectLatest cancels unfinished work for an emission once a
 * newer one arrives. A null response is stored as SUCCESS, a null state stays null, and an ERROR
 * status is also reported.
 */
package app.oasis

import greg.io.care_app_android.ui.oasis.OasisViewItemType
import greg.io.care_app_android.ui.oasis.OasisViewModel
import greg.io.models.plant.PlantDto
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OasisViewModel.loadPlants() {
    billingRepository.refresh()
    plantRepository.getPlants()

    val plantsFlow = plantRepository.observePlants()

    plantsFlow.collectLatest { response ->
        val views = buildList<OasisViewItem> {
            // Results that are not PlantDto are dropped, a missing name becomes "Unknown Name",
            // and the remaining plants are ordered by name.
            response?.data?.results
                ?.map { result ->
                    (result as? PlantDto)?.let { plant ->
                        OasisViewItem.PlantViewItem(
                            id = plant.id.toString(),
                            name = plant.name ?: "Unknown Name",
                            photoUrl = plant.photo,
                            shareUrl = plant.shareUrl,
                        )
                    }
                }
                ?.filterNotNull()
                ?.sortedWith(PlantNameComparator())
                ?.let { addAll(it) }
        }.toMutableList()

        // With no plant rows, for example from an empty or null result list, the list becomes a
        // single NoPlantsViewItem.
        if (views.none { it.itemType == OasisViewItemType.PLANT }) {
            views.add(OasisViewItem.NoPlantsViewItem())
        }

        val existingState = mutableState.value
        mutableState.value = existingState?.copy(
            plants = ApiResult(
                status = response?.status ?: ApiResult.Status.SUCCESS,
                error = response?.error,
                message = response?.message,
                data = views,
            )
        )

        if (response?.status == ApiResult.Status.ERROR) {
            reportError("plantGrid", "unable_to_load_plants")
        }
    }
}

/*
 * Mirrors the popup repository into the view model's item list, turning each emission into at most
 * one item.
 */
package greg.io.care_app_android.ui.plantvision

import greg.io.models.popups.PopupType

suspend fun loadPopups(viewModel: PlantvisionPopupViewModel) {
    viewModel.popupRepository.observePopups().collect { result ->
        val popups = result?.data?.map { it.type }
        val popupItems: MutableList<PopupListItem> = mutableListOf()

        // The location prompt wins when both keys are present; no data or no match publishes an
        // empty list.
        if (popups != null && PopupType.ONBOARDING_ADD_REGION.key in popups) {
            popupItems.add(PopupListItem.AllowLocationItem)
        } else if (popups != null && PopupType.ONBOARDING_PLANT_ADDED.key in popups) {
            popupItems.add(PopupListItem.PlantAddedItem)
        }

        viewModel.itemsMutable.value = popupItems
    }
}

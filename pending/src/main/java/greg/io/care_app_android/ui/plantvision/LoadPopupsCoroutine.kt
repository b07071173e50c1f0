package greg.io.care_app_android.ui.plantvision

import greg.io.models.popups.PopupType

suspend fun loadPopups(viewModel: PlantvisionPopupViewModel) {
    viewModel.popupRepository.observePopups().collect { popups ->
        val popupItems: MutableList<PopupListItem> = mutableListOf()

        // Region onboarding wins when both popups are pending, so at most one item is shown. Null
        // popups clear the list.
        if (popups != null && kotlin.jvm.internal.e0_2.k0(popups, PopupType.ONBOARDING_ADD_REGION) == true) {
            popupItems.add(PopupListItem.AllowLocationItem)
        } else if (popups != null && kotlin.jvm.internal.e0_2.k0(popups, PopupType.ONBOARDING_PLANT_ADDED) == true) {
            popupItems.add(PopupListItem.PlantAddedItem)
        }

        viewModel.itemsMutable.j(popupItems)
    }
}

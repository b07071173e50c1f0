package addplant2

import addplant.ConfirmationItem
import greg.io.care_app_android.ui.addplant.AddPlantViewModel

fun AddPlantViewModel.confirmationDialogJob(
    reqId: String,
    commonName: String,
    scientificName: String
) {
    val confirmationItems = mutableListOf<ConfirmationItem>()
    confirmationItems.add(
        ConfirmationItem.AddPlantItem(
            reqId = reqId,
            commonName = commonName,
            scientificName = scientificName
        )
    )

    // The whole list is replaced on each call, so it always holds exactly one AddPlantItem.
    this.confirmationItems.value = confirmationItems
}

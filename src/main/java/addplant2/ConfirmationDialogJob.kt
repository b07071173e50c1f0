/*
 * Replaces the view model's confirmation items with a new list holding one add-plant entry built
 * from the given name, image url and scan id.
 */
package addplant2

import addplant.ConfirmationItem
import greg.io.care_app_android.ui.addplant.AddPlantViewModel

fun AddPlantViewModel.confirmationDialogJob(
    name: String,
    url: String?,
    scanId: String
) {
    val confirmationItems = mutableListOf<ConfirmationItem>()
    confirmationItems.add(
        ConfirmationItem.AddPlant(
            name = name,
            url = url,
            scanId = scanId
        )
    )

    this.confirmationItems.value = confirmationItems
}

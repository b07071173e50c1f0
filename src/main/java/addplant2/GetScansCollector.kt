/*
 * Turns a successful scan feed into list items for the capture screen and publishes them on the
 * view model; non-success results are dropped without touching the list.
 */
package addplant2

import greg.io.care_app_android.ui.addplant.AddPlantViewModel
import greg.io.care_app_android.ui.plantvision.PlantVisionCaptureViewItem
import greg.io.models.scan.ScannedPlantFeed
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class GetScansCollector(
    private val viewModel: greg.io.care_app_android.ui.addplant.AddPlantViewModel,
) : FlowCollector<ApiResult<ScannedPlantFeed?>> {
    override suspend fun emit(value: ApiResult<ScannedPlantFeed?>) {
        if (value.status == ApiResult.Status.SUCCESS) {
            val scanItems = mutableListOf<PlantVisionCaptureViewItem>()

            // A null feed or an empty scan list yields a list with only the description item,
            // never an empty list.
            if (!value.data?.scannedPlants.isNullOrEmpty()) {
                for (res in value.data?.scannedPlants!!) {
                    // Scans without an id are skipped, so a feed of three scans where one lacks an
                    // id shows two items.
                    if (res?.id != null)
                        PlantVisionCaptureViewItem.Scan(
                            res.id!!,
                            res
                        )
                            ?.let { scanItems.add(it) }
                }
            } else {
                // No scans yet: show the description item instead
                PlantVisionCaptureViewItem.Description()
                    ?.let { scanItems.add(it) }
            }
            viewModel.scanResults.value = scanItems
        }
    }
}

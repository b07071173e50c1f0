/*
 * Stores the chosen filter option as the view model's selected filter value.
 */
package app.oasis

import greg.io.care_app_android.ui.oasis.OasisFilterOption
import greg.io.care_app_android.ui.oasis.OasisViewModel

suspend fun addFilterCoroutine(
    viewModel: OasisViewModel,
    filterOption: OasisFilterOption
) {
    viewModel.selectedFilter.value = filterOption
}

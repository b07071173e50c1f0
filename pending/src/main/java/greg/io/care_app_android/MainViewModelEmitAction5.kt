/*
 * Collects the task flow filtered to health_status and discards every emission, so invoke suspends
 * until that flow completes.
 */
package greg.io.care_app_android

import kotlinx.coroutines.flow.collect
import app.cyvato.ReportSection

class MainViewModelEmitAction5(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        val filters = listOf(ReportSection.health_status.name)
        viewModel.plantsRepository.observeTasksFiltered(filters, true).collect { }
    }
}

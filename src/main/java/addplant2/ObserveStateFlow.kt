/*
 * Maps live identification lists into recognition lists while logging one-time analytics through
 * the view model. Its two flags make the initialization event fire on the first emission and the
 * detection event on the first emission with a species; since the flags sit on the view model and
 * are never cleared here, collecting this flow again does not repeat them.
 */
package addplant2

import greg.io.care_app_android.ui.addplant.AddPlantViewModel
import greg.io.care_app_android.ui.plantvision.RecognitionInSpace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import identification.PlantIdentification
import app.analytics.AnalyticsEvent

internal class ObserveStateFlow(
    private val upstream: Flow<List<PlantIdentification>>,
    private val viewModel: greg.io.care_app_android.ui.addplant.AddPlantViewModel,
) : Flow<List<RecognitionInSpace>> {

    override suspend fun collect(collector: FlowCollector<List<RecognitionInSpace>>) {
        upstream.collect(object : FlowCollector<List<PlantIdentification?>> {
            override suspend fun emit(value: List<PlantIdentification?>) {
                val vm = viewModel
                // Each analytics event is logged only once
                if (!vm.plantVisionInitialized) {
                    vm.plantVisionInitialized = true
                    vm.logAnalyticEvent(AnalyticsEvent.PLANTVISION_INITIALIZED, null)
                }
                val counted = value.firstOrNull()
                // Only the first identification counts: if it lacks a species an empty list is
                // emitted, even when a later entry in the same list has one.
                val result = if (counted?.species != null) {
                    if (!vm.plantDetectedTracked) {
                        vm.plantDetectedTracked = true
                        vm.logAnalyticEvent(AnalyticsEvent.PLANTVISION_PLANT_DETECTED, null)
                    }
                    listOf(
                        RecognitionInSpace(
                            counted
                        )
                    )
                } else {
                    emptyList<RecognitionInSpace>()
                }
                collector.emit(result)
            }
        })
    }
}

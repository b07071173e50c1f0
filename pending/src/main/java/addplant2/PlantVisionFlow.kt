/*
 * Adapts a stream of consumable identification events into one-item recognition lists. Each
 * event's content is taken at most once, by setting its handled flag before reading, and only the
 * first identification is kept. If nothing is left or it has no species, a default identification
 * is emitted instead, so every upstream event yields exactly one list.
 */
package addplant2

import event.ConsumableEvent
import greg.io.care_app_android.ui.plantvision.RecognitionInSpace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import identification.PlantIdentification

internal class PlantVisionFlow(
    private val upstream: Flow<ConsumableEvent<List<PlantIdentification?>?>>,
) : Flow<List<RecognitionInSpace>> {

    override suspend fun collect(collector: FlowCollector<List<RecognitionInSpace>>) {
        upstream.collect(object : FlowCollector<ConsumableEvent<List<PlantIdentification?>?>> {
            override suspend fun emit(value: ConsumableEvent<List<PlantIdentification?>?>) {

                // The event's content is taken only once
                val result = if (value.hasBeenHandled) {
                    null
                } else {
                    // Flagging first means a repeat of the same event object reaches the default
                    // branch instead of reusing its content.
                    value.hasBeenHandled = true
                    value.content
                }

                // Only the first identification is shown
                val counted = result?.firstOrNull()
                if (counted?.species != null) collector.emit(
                    listOf<RecognitionInSpace>(
                        RecognitionInSpace(
                            counted
                        )
                    )
                )
                else
                    collector.emit(
                        listOf<RecognitionInSpace>(
                            RecognitionInSpace(
                                PlantIdentification()
                            )
                        )
                    )
            }
        })
    }
}

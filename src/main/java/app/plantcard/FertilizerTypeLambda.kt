/*
 * Forwards a fertilizer type id to the adapter listener's reminder-creation callback.
 */
package app.plantcard

class FertilizerTypeLambda(private val host: PlantCardAdapter) : (String) -> Unit {
    override fun invoke(fertilizerTypeId: String) {
        host.listener.onCreateReminderClicked(fertilizerTypeId)
    }
}

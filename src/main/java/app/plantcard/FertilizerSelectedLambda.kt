/*
 * Forwards a chosen fertilizer type id to the adapter's listener to enable reminders.
 */
package app.plantcard

class FertilizerSelectedLambda(private val viewModel: PlantCardAdapter) :
    (String) -> Unit {
    override fun invoke(fertilizerTypeId: String) {
        viewModel.listener.onEnableFertilizerReminder(fertilizerTypeId)
    }
}

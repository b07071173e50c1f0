/*
 * Each call reads adapter.listener anew and invokes its onWateringReminderClicked.
 */
package app.plantcard

class WateringReminderCallback(private val adapter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        adapter.listener.onWateringReminderClicked()
    }
}

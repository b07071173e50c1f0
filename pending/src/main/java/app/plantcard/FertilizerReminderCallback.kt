/*
 * Each call reads adapter.listener anew and invokes its onFertilizerReminderClicked.
 */
package app.plantcard

class FertilizerReminderCallback(private val adapter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        adapter.listener.onFertilizerReminderClicked()
    }
}

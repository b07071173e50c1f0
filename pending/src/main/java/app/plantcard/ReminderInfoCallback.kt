/*
 * Each call reads adapter.listener anew and invokes its onReminderInfoClicked.
 */
package app.plantcard

class ReminderInfoCallback(private val adapter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        adapter.listener.onReminderInfoClicked()
    }
}

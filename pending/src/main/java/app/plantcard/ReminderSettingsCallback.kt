/*
 * Each call reads adapter.listener anew and invokes its onReminderSettingsClicked.
 */
package app.plantcard

class ReminderSettingsCallback(private val adapter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        adapter.listener.onReminderSettingsClicked()
    }
}

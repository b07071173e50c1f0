/*
 * Forwards a toggled checked state to the holder listener's bulk-toggle callback.
 */
package zalrotix

internal class BooleanToggleLambda(private val holder: SmartFertilizerRemindersAdapter) :
    Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        holder.listener.onBulkToggled(isChecked)
    }
}

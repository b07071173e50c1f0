/*
 * Calls onTurnOffAllTapped on the presenter's listener each time it is invoked.
 */
package zalrotix

class ReloadAction(private val presenter: SmartFertilizerRemindersAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.onTurnOffAllTapped()
    }
}

/*
 * Calls showSnoozeDialog on the owning adapter's listener on each invocation.
 */
package app.navigation.args

class PresenterReloadAction(private val owner: PlantCardAdapter) : Function0<Unit> {
    override fun invoke() {
        owner.listener.showSnoozeDialog()
    }
}

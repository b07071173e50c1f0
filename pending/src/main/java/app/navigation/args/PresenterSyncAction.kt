/*
 * Calls clearSelection on the owning adapter's listener on each invocation.
 */
package app.navigation.args

class PresenterSyncAction(private val owner: PlantCardAdapter) : Function0<Unit> {
    override fun invoke() {
        owner.listener.clearSelection()
    }
}

/*
 * Wraps the adapter listener's showLoading call as a no-argument function.
 */
package app.navigation.args

class PresenterLoadingAction(private val owner: PlantCardAdapter) : Function0<Unit> {
    override fun invoke() {
        owner.listener.showLoading()
    }
}

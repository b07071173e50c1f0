/*
 * Forwards the integer it receives to the adapter listener's setSelectedTab.
 */
package app.navigation.args

class PresenterIntAction(private val owner: PlantCardAdapter) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        owner.listener.setSelectedTab(p1)
    }
}

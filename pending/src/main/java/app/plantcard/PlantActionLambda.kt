/*
 * Turns the adapter listener's onPlantAction into a no-argument function, reading the listener on
 * each call.
 */
package app.plantcard

class PlantActionLambda internal constructor(
    private val host: PlantCardAdapter
) : Function0<Unit> {

    override fun invoke() {
        host.listener.onPlantAction()
    }

}

package app.plantcard

/**
 * Passes a plant id string to the listener's showMessage callback at invoke time.
 */
internal class PlantIdViewLambda(private val host: PlantCardAdapter) : Function1<String, Unit> {

    override fun invoke(plantId: String) {
        host.listener.showMessage(plantId)
    }

}

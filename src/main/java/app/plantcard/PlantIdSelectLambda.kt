package app.plantcard

/**
 * Routes a plant id to onSelectSpeciesClicked through the adapter's current listener.
 */
class PlantIdSelectLambda internal constructor(
    private val host: PlantCardAdapter
) : Function1<String, Unit> {

    override fun invoke(plantId: String) {
        host.listener.onSelectSpeciesClicked(plantId)
    }

}

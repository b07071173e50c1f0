package app.plantcard

/**
 * Forwards the id to onSelectSpeciesClicked, the same target as PlantIdSelectLambda.
 */
internal class PlantIdCallbackLambda(private val host: PlantCardAdapter) : Function1<String, Unit> {

    override fun invoke(id: String) {
        host.listener.onSelectSpeciesClicked(id)
    }

}

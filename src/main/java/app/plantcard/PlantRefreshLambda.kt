package app.plantcard

/**
 * Exposes the adapter listener's onRefresh as a no-argument function, read per call.
 */
internal class PlantRefreshLambda(
    private val host: PlantCardAdapter
) : Function0<Unit> {

    override fun invoke() {
        host.listener.onRefresh()
    }

}

/*
 * Forwards a water tap to the owning adapter listener's onWaterClick.
 */
package app.plantcard

internal class WaterClickLambda(private val owner: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        owner.listener.onWaterClick()
    }
}

/*
 * Forwards a share tap to the owner listener's sharePlantFeedback.
 */
package app.plantcard

internal class ShareClickLambda(private val owner: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        owner.listener.sharePlantFeedback()
    }
}

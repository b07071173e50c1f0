/*
 * Forwards a full-profile tap to the owner listener's onPlantEditClicked.
 */
package app.plantcard

internal class FullProfileClickLambda(private val owner: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        owner.listener.onPlantEditClicked()
    }
}

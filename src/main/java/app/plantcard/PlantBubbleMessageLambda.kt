/*
 * Asks the adapter listener to open the guide URL for the bubble-message key.
 */
package app.plantcard

class PlantBubbleMessageLambda(private val host: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        host.listener.openGuideUrl("plant_card_bubble_message")
    }
}

package app.navigation.args

/**
 * Callback that opens the fixed entry point plant_card_bubble_message through presenter.listener.
 */
class ShowBubbleMessageAction(val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.openEntryPoint("plant_card_bubble_message")
    }
}

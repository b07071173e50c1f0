package app.plantcard

/**
 * Turns a no-argument call into listener.onAddPhoto().
 */
class ForwardNoArgCallbackB(private val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.onAddPhoto()
    }
}

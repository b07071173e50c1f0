package app.plantcard

/**
 * Turns a no-argument call into listener.openPhotoGallery().
 */
class ForwardNoArgCallbackB(private val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.openPhotoGallery()
    }
}

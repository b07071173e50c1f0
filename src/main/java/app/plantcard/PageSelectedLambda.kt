package app.plantcard

class PageSelectedLambda(private val viewModel: PlantCardAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Forwards the selected page position unchanged to the adapter's listener.
        viewModel.listener.setSelectedTab(position)
    }
}

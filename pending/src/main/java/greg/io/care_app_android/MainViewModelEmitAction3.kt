/*
 * Invoked as a function; suspends until popupManager.loadPopupIfNeeded returns.
 */
package greg.io.care_app_android

class MainViewModelEmitAction3(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.popupManager.loadPopupIfNeeded()
    }
}

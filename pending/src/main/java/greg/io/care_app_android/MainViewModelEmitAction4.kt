/*
 * Invoked as a function; suspends until statusRepository.updateOnlineStatus(false) returns.
 */
package greg.io.care_app_android

class MainViewModelEmitAction4(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.statusRepository.updateOnlineStatus(false)
    }
}

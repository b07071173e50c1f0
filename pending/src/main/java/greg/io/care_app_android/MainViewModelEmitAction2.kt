/*
 * Invoked as a function; suspends until userRepository.loadRemoteConfig returns.
 */
package greg.io.care_app_android

class MainViewModelEmitAction2(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.userRepository.loadRemoteConfig()
    }
}

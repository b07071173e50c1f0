package greg.io.care_app_android

/**
 * Called as a function; the caller suspends until loadUserProfile returns.
 */
class MainViewModelEmitAction6(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.userRepository.loadUserProfile()
    }
}

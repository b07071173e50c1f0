/*
 * Invoked as a function; suspends until plantsRepository.updateTaskList, given null for both
 * arguments, returns.
 */
package greg.io.care_app_android

class MainViewModelEmitAction7(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.plantsRepository.updateTaskList(null, null)
    }
}

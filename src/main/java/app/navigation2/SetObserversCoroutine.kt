/*
 * Keeps the view state's metric flag in step with the user's metric-units flow. setObservers never
 * returns normally; it stays suspended in collect until cancelled.
 */
package app.navigation2

import greg.io.care_app_android.ui.post.PostViewModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun PostViewModel.setObservers(): Nothing = userRepository.getMetricUnitsFlow()
    .collect(PostStateCollector(this))

class PostStateCollector(val viewModel: PostViewModel): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val viewState = viewModel.mutableViewState
        // A null current state stays null; copy replaces only metric.
        viewState.value = viewState.value?.copy(
            metric = value
        )
    }
}

package app.community.compose

import greg.io.care_app_android.ui.community.ComposeViewModel
import kotlinx.coroutines.CoroutineScope

/** Keeps the legal popup state of [viewModel] in sync with the popup repository. */
class LegalPopupLoadCoroutine(
    private val viewModel: ComposeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow ends or the scope is cancelled, so this keeps running.
        viewModel.popupRepository.observePopups().collect(LegalPopupResultCollector(viewModel))
    }
}

package popup

import greg.io.care_app_android.ui.popup.LegalPopupViewModel
import greg.io.models.popups.PopupComplyDto

// Body of the coroutine launched by LegalPopupViewModel.complyWithLegal.
suspend fun complyWithLegal(model: LegalPopupViewModel, dto: PopupComplyDto) {
    // Suspends until the comply flow completes; each emission goes to the collector.
    model.popupRepository.observeComply(dto).collect(ComplyResultCollector(model))
}

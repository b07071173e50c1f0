package popup

import greg.io.care_app_android.ui.popup.TutorialPopupViewModel
import greg.io.models.popups.PopupComplyDto

// Body of the coroutine launched by TutorialPopupViewModel.comply.
suspend fun complyWithTutorial(model: TutorialPopupViewModel, dto: PopupComplyDto) {
    // Suspends until the comply flow completes; each emission goes to the collector.
    model.popupRepository.observeComply(dto).collect(TutorialComplyResultCollector(model))
}

package app.plantcard

import greg.io.care_app_android.ui.plantcard.TimelineEventsViewModel

internal suspend fun loadUserSettingsContinuation(model: TimelineEventsViewModel) {
    // The settings load first; their flow is collected only after that returns.
    model.userRepository.getUserSettings()
    model.userRepository.getUserSettingsFlow().collect(UserSettingsCollector(model))
}

package app.plantcard

import greg.io.care_app_android.ui.plantcard.TimelineEventsViewModel

internal suspend fun loadUserSettingsContinuation(model: TimelineEventsViewModel) {
    // Remote config loads first; the plants flow is collected only after that returns.
    model.userRepository.loadRemoteConfig()
    model.userRepository.getPlantsFlow().collect(UserSettingsCollector(model))
}

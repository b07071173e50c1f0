package settings

import greg.io.care_app_android.ui.settings.SettingsViewModel

/**
 * Suspends as long as the user flow emits. Each emission updates the view model.
 */
public suspend fun DeleteAccountCoroutine(model: SettingsViewModel, accountId: String) {
    val ref = model.userRepository
    val flow = ref.deleteAccount(accountId)
    val collector = DeleteAccountCollector(model)
    flow.collect(collector)
}

/*
 * Suspends while the repository's delete-account flow is collected, passing every emission to the
 * collector.
 */
package settings

import greg.io.care_app_android.ui.settings.SettingsViewModel

public suspend fun DeleteAccountCoroutine(model: SettingsViewModel, accountId: String) {
    model.userRepository.deleteAccount(accountId).collect(DeleteAccountCollector(model))
}

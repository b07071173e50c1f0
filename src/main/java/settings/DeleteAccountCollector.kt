/*
 * Turns each value emitted by the account-deletion flow into a OneShot of its status, set on the
 * settings view model's mutableResult.
 */
package settings

import greg.io.care_app_android.ui.settings.SettingsViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import app.util.OneShot

public class DeleteAccountCollector(
    @JvmField public val model: SettingsViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = (value as ApiResult<Any>)
        model.mutableResult.setValue(OneShot(result.status))
    }
}

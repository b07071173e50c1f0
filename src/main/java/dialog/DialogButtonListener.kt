package dialog

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import greg.io.care_app_android.ui.settings.SettingsFragment
import kotlinx.coroutines.launch
import settings.DeleteAccountCoroutine

/**
 * Positive button of the settings delete-account dialog (actionId 7): deletes the account of the
 * user the screen was opened for.
 */
class DialogButtonListener(
    @JvmField val actionId: Int,
    @JvmField val fragment: SettingsFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val model = fragment.viewModel
        model.viewModelScope.launch { DeleteAccountCoroutine(model, fragment.args.userId.orEmpty()) }
    }
}

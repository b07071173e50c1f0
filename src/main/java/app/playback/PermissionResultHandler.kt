package app.playback

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment

/**
 * The result of a runtime permission request: granted runs onGranted; a denial runs onDenied, or
 * onFinishedWithDenial once the permission was already asked for (onFinishedWithoutRequest).
 */
class PermissionResultHandler(
    private val fragment: Fragment,
    private val onGranted: (() -> Unit)?,
    private val onFinishedWithDenial: (() -> Unit)?,
    private val onDenied: (() -> Unit)?,
    private val onFinishedWithoutRequest: Boolean
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        when {
            granted -> onGranted?.invoke()
            onFinishedWithoutRequest -> onFinishedWithDenial?.invoke()
            else -> onDenied?.invoke()
        }
    }
}

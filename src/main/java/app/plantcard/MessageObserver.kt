/*
 * Turns one-shot ApiResult events into fragment feedback. Each update is unwrapped from its
 * OneShot with take(), and a null result or a status other than success or error does nothing. For
 * kind 0, a success's Int data is a string resource shown in a snackbar, and an error's message is
 * shown instead. For other kinds, an error navigates up from the fragment.
 */
package app.plantcard

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import mf.SnackbarUtils
import app.util.OneShot
import greg.io.care_app_android.ui.plantcard.PlantCardFragment
import greg.io.models.util.ApiResult

/** Observer for [PlantCardFragment]; [kind] 0 shows result messages, anything else a one-shot boolean result. */
class MessageObserver(
    private val fragment: PlantCardFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The casts throw ClassCastException if the value is not a OneShot holding an
                // ApiResult.
                val result = (value as OneShot<*>).take() as ApiResult<*>?
                if (result != null) {
                    when (result.status) {
                        ApiResult.Status.SUCCESS -> {
                            val messageRes = result.data as Int?
                            if (messageRes != null) {
                                val view = fragment.view
                                // Snackbars need the fragment's view, so nothing is shown while it
                                // is null.
                                if (view != null) {
                                    SnackbarUtils.showSnackbar(view, fragment.getString(messageRes))
                                }
                            }
                        }

                        ApiResult.Status.ERROR -> {
                            val view = fragment.view
                            if (view != null) {
                                // A null message becomes an empty snackbar through orEmpty.
                                SnackbarUtils.showSnackbar(view, result.message.orEmpty())
                            }
                        }

                        else -> {}
                    }
                }
            }

            else -> {
                val permit = (value as OneShot<*>).take() as ApiResult<*>?
                if (permit != null) {
                    when (permit.status) {
                        // isFlagged is true only when data is exactly Boolean true; null or any
                        // other value gives false.
                        ApiResult.Status.SUCCESS -> fragment.isFlagged = permit.data == true
                        ApiResult.Status.ERROR -> NavHostFragment.findNavController(fragment).navigateUp()
                        else -> {}
                    }
                }
            }
        }
    }
}

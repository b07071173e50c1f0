/*
 * Groups helpers for fragments and views: soft keyboard control, forwarding search-view query
 * events to lambdas, tinting menu titles and registering camera-permission launchers. The launcher
 * helpers call registerForActivityResult, so, as that API requires, they belong in the fragment's
 * initialization path before it starts. The returned launcher is what later asks for the
 * permission.
 */
package app.util

import android.content.Context
import android.view.Menu
import android.view.View
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.playback.PermissionResultHandler
import greg.io.care_app_android.R
import timber.log.Timber

object ViewUtils {

    fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun setQueryListeners(
        search: SearchView,
        submit: (String) -> Boolean,
        textChange: (String) -> Boolean
    ) {
        // Both callbacks return the lambdas' results, so true tells the search view the event was
        // handled.
        search.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return submit(query)
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    return textChange(newText)
                }
            }
        )
    }

    fun registerPermissionLauncher(
        fragment: Fragment,
        onGrantedCallback: () -> Unit,
        onRefused: (() -> Unit)?
    ): ActivityResultLauncher<String> {
        // The camera-permission result (the app's branch of permissions/CameraPermissionCallback).
        return fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                onGrantedCallback()
            } else if (fragment.shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                Timber.i("User denied camera permissions")
            } else {
                Timber.w("User permanently denied camera permissions")
                // Permanently denied: the dialog offers opening app settings or picking a photo
                // instead, and PhotoPickerDialogListener later matches the choice by its text.
                val items = arrayOf(fragment.resources.getString(R.string.go_to_settings), fragment.resources.getString(R.string.upload_photo_instead))
                fragment.context?.let {
                    // A null onRefused becomes an empty lambda, so choosing the upload option then
                    // only dismisses the dialog.
                    AlertDialog.Builder(it)
                        .setTitle(fragment.resources.getString(R.string.action_no_camera_permission_title))
                        .setItems(items, PhotoPickerDialogListener(items, fragment, onRefused ?: {}))
                        .setCancelable(true)
                        .show()
                }
            }
        }
    }

    /**
     * Passes all callbacks and the flag unchanged to PermissionResultHandler, which maps the
     * permission result onto them.
     */
    fun registerActivityLauncher(
        fragment: Fragment,
        onGranted: (() -> Unit)?,
        onFinishedWithDenial: (() -> Unit)?,
        onDenied: (() -> Unit)?,
        onFinishedWithoutRequest: Boolean
    ): ActivityResultLauncher<String> = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultHandler(
            fragment,
            onGranted,
            onFinishedWithDenial,
            onDenied,
            onFinishedWithoutRequest
        )
    )

    fun tintMenuItems(color: Int, menu: Menu) {
        for (menuItemIndex in 0 until menu.size()) {
            val menuItem = menu.getItem(menuItemIndex)
            val spanString = SpannableString(menuItem.title)
            // Colours the whole title, from index 0 to its length, then replaces the item's title
            // with the spanned copy.
            spanString.setSpan(ForegroundColorSpan(color), 0, spanString.length, 0)
            menuItem.title = spanString
        }
    }

    fun toggleKeyboard(view: View) {
        val inputMethodManager =
            view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggles the keyboard for the current input target; the view only supplies the context
        // used to reach the input method service.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
}

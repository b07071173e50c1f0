/*
 * Handles clicks in the list dialog shown after camera permission is refused. It picks an action
 * by comparing the clicked item's text with the go-to-settings and upload-photo strings. Either
 * match dismisses the dialog first; any other text does nothing.
 */
package app.util

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import greg.io.care_app_android.R

class PhotoPickerDialogListener(
    private val items: Array<String>,
    private val fragment: Fragment,
    private val openGallery: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, position: Int) {
        when (items[position]) {
            fragment.resources.getString(R.string.go_to_settings) -> {
                dialog.dismiss()
                CollectionUtils.openAppSettings(fragment.requireContext())
            }
            fragment.resources.getString(R.string.upload_photo_instead) -> {
                dialog.dismiss()
                openGallery()
            }
        }
    }
}

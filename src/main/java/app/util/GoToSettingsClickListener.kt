/*
 * Dialog item listener that acts only when the chosen label equals the go_to_settings string: it
 * dismisses the dialog and opens the app settings.
 */
package app.util

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import greg.io.care_app_android.R

class GoToSettingsClickListener(private val items: Array<String>, private val fragment: Fragment) :
  DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) {
    when (items[i]) {
      fragment.resources.getString(R.string.go_to_settings) -> {
        di.dismiss()
        CollectionUtils.openAppSettings(fragment.requireContext())
      }
    }
  }
}

package app.community.compose

import addplant2.OkClickListener
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsEvent
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.community.ComposeFragment

/**
 * Kind 0 handles the attach-image button. Any other kind inserts a hashtag sign.
 */
class ComposeAttachClickListener(
    private val fragment: ComposeFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The limit check runs before the image count, so a reached limit always shows
                // this dialog even with fewer than 5 images.
                if (fragment.limits().isReached()) {
                    val model = fragment.viewModel()
                    model.analytics.logEvent(AnalyticsEvent.DISABLED_ADD_IMAGE_BUTTON_PRESSED)
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    builder.setTitle(R.string.unable_edit_photos)
                    builder.setPositiveButton(R.string.ok, OkClickListener(1)).a(true).h()
                } else {
                    val selected = fragment.viewModel().selectedItemsLiveData.d()
                    // A null selection counts as 0. With 4 images selected the picker dialog
                    // opens, and with 5 the maximum-image dialog shows.
                    if ((selected?.size ?: 0) >= 5) {
                        val builder = AlertDialog.Builder(fragment.requireContext())
                        builder.setMessage(R.string.max_image_subtitle)
                        builder.setTitle(R.string.max_image_title)
                        builder.setPositiveButton(
                            R.string.ok,
                            OptionDialogDismissListener(0)
                        ).a(true).h()
                    } else {
                        val builder = AlertDialog.Builder(fragment.requireContext())
                        builder.b(FragmentDialogClickListener(fragment, 0))
                        builder.h()
                    }
                }
            }
            else -> {
                // Inserts a hashtag sign into whichever compose field has focus
                val binding = fragment.binding
                // Same focus order as for mentions. If no field has focus, the click does nothing.
                if (binding.composeTitle.isFocused) {
                    fragment.insertSymbol(binding.composeTitle, "#")
                } else if (binding.composeDescription.isFocused) {
                    fragment.insertSymbol(binding.composeDescription, "#")
                } else {
                    if (!binding.composePost.isFocused) return
                    fragment.insertSymbol(binding.composePost, "#")
                }
            }
        }
    }
}

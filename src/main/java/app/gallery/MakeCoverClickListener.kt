/*
 * Starts the make-cover action from the gallery sheet's photo menu. It reads the fragment's
 * binding and view model at click time, and nothing here hides the loader again once it is shown.
 */
package app.gallery

import app.analytics.AnalyticsEvent
import greg.io.care_app_android.ui.gallery.GalleryBottomSheetDialogFragment

/** Shows the loader, tracks the menu press and sets the photo as cover. */
class MakeCoverClickListener(
    val fragment: GalleryBottomSheetDialogFragment,
    val position: Int,
    val mediaId: String,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        val fragment = this.fragment
        val mediaId = this.mediaId
        // Throws NullPointerException if the tap arrives after the fragment's binding has been
        // cleared.
        fragment.binding!!.makeCoverLoader.visibility = android.view.View.VISIBLE
        val viewModel = fragment.viewModel.value
        viewModel.analytics.logEvent(
            AnalyticsEvent.GALLERY_PHOTO_MENU_BUTTON_PRESSED,
            mapOf(Pair("name", "make_cover_photo"))
        )
        // Sends the position and mediaId that were captured when the listener was built.
        viewModel.makePhotoCover(position, mediaId)
    }
}

package app.gallery

import app.analytics.AnalyticsEvent
import greg.io.care_app_android.ui.gallery.GalleryBottomSheetDialogFragment

/** Runs when the removal is confirmed: shows the loader, tracks the press and deletes the photo. */
class RemovePhotoConfirmAction(
    val fragment: GalleryBottomSheetDialogFragment,
    val position: Int,
    val mediaId: String,
) : () -> Unit {
    override fun invoke() {
        val fragment = this.fragment
        // binding!! throws if the fragment's view is gone by the time the removal is confirmed.
        fragment.binding!!.removeLoader.visibility = android.view.View.VISIBLE
        val viewModel = fragment.viewModel.value
        viewModel.analytics.logEvent(
            AnalyticsEvent.GALLERY_PHOTO_MENU_BUTTON_PRESSED,
            mapOf(Pair("name", "remove_photo"))
        )
        // The press is tracked before the delete is launched, so it is counted even if the
        // deletion fails.
        viewModel.removePhoto(position, mediaId)
    }
}

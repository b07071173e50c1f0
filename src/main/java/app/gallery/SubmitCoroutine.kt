/*
 * Uploads the current photoUri for the plant and publishes each result as it arrives, or does
 * nothing when no photo is set.
 */
package app.gallery

import greg.io.care_app_android.ui.gallery.TakeAGalleryPhotoViewModel

suspend fun TakeAGalleryPhotoViewModel.submit(plantId: Int) {
    val uri = photoUri.value ?: return

    plantsRepository.uploadGalleryPhoto(plantId, uri).collect { publishUploadResult(it) }
}

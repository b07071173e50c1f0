/*
 * Stores the URI as a string in photoUri, which submit reads.
 */
package app.gallery

import android.net.Uri
import greg.io.care_app_android.ui.gallery.TakeAGalleryPhotoViewModel

fun TakeAGalleryPhotoViewModel.updatePhotoUri(photoUri: Uri) {
    this.photoUri.value = photoUri.toString()
}

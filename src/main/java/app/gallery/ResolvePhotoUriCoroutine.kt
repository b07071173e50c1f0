/*
 * Copies the content behind the URI string into a cache file, then publishes the URI of the copy
 * on the main thread.
 */
package app.gallery

import android.net.Uri
import greg.io.care_app_android.ui.gallery.TakeAGalleryPhotoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.copyToCacheFile

suspend fun TakeAGalleryPhotoViewModel.resolvePhotoUri(imageUri: String) {
    val photoUri: Uri = copyToCacheFile(context, Uri.parse(imageUri))
    withContext(Dispatchers.Main) {
        updatePhotoUri(photoUri)
    }
}

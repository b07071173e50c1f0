/*
 * Wraps each upload result in a OneShot and stores it in uploadResult for observers.
 */
package app.gallery

import app.util.OneShot
import greg.io.care_app_android.ui.gallery.TakeAGalleryPhotoViewModel
import greg.io.models.util.ApiResult

fun TakeAGalleryPhotoViewModel.publishUploadResult(it: ApiResult<*>) {
    uploadResult.value = OneShot(it)
}

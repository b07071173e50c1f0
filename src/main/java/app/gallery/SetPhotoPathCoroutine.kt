/*
 * Runs resolvePhotoUri in viewModelScope on the IO dispatcher, so the file copy stays off the main
 * thread and stops when the scope is cancelled.
 */
package app.gallery

import androidx.lifecycle.viewModelScope
import greg.io.care_app_android.ui.gallery.TakeAGalleryPhotoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun TakeAGalleryPhotoViewModel.setPhotoPath(imagePath: String) {
    viewModelScope.launch {
        launch(Dispatchers.IO) {
            resolvePhotoUri(imagePath)
        }
    }
}

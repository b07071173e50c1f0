package app.editplant.callbacks

import android.net.Uri
import app.util.copyToCacheFile
import greg.io.care_app_android.ui.editplant.EditPlantViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Resolves [imageUri] on the IO dispatcher and publishes the result on the main thread.
 */
fun EditPlantViewModel.setPhotoPath(scope: CoroutineScope, imageUri: String) = scope.launch(Dispatchers.IO) {
    val contentUri = Uri.parse(imageUri)
    val filePath = copyToCacheFile(context!!, contentUri)

    // The result is published from the main dispatcher, never from the IO thread that resolved it.
    withContext(Dispatchers.Main) {
        selectedPhotoPath.value = "$filePath"
    }
}

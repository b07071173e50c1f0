/*
 * Copies the picked image into the cache on the IO dispatcher. It then stores the resulting uri's
 * string in the view model's statusMessage, and SubmitCoroutine later reads that value as the
 * avatar path.
 */
package app.editprofile

import android.net.Uri
import greg.io.care_app_android.ui.editprofile.EditProfileViewModel
import app.util.copyToCacheFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SetPhotoPathCoroutine(
    private val viewModel: EditProfileViewModel,
    private val imageUri: String,
    private val scope: CoroutineScope,
) {

    operator fun invoke() {
        scope.launch(Dispatchers.IO) {
            val uri = copyToCacheFile(viewModel.appContext, Uri.parse(imageUri))
            // The statusMessage write happens on the Main dispatcher rather than on IO.
            withContext(Dispatchers.Main) {
                viewModel.statusMessage.value = uri.toString()
            }
        }
    }
}

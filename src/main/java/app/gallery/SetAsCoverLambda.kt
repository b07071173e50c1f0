/*
 * Makes one photo the plant's icon and reports progress to the gallery view model. invoke launches
 * a coroutine on the caller's scope that collects the repository's flow and copies each emission
 * into viewModel.mutableResult.
 */
package app.gallery

import greg.io.care_app_android.ui.gallery.GalleryBottomSheetViewModel
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetAsCoverLambda(
    private val viewModel: GalleryBottomSheetViewModel,
    private val plantId: Int,
    private val photoId: String
) {
    fun invoke(scope: CoroutineScope) {
        // The call does not wait; the work follows the lifetime and cancellation of the passed
        // scope.
        scope.launch {
            viewModel.plantsRepository.makePhotoIconForPlant(plantId, photoId)
                .collect {
                    // Each status writes a fresh ApiResult. Success carries data only, loading
                    // carries nothing, and error carries the error and message without data.
                    when (it.status) {
                        Status.SUCCESS -> {
                            viewModel.mutableResult.value = ApiResult(Status.SUCCESS, it.data, null, null)
                        }
                        Status.LOADING -> {
                            viewModel.mutableResult.value = ApiResult(Status.LOADING, null, null, null)
                        }
                        Status.ERROR -> {
                            viewModel.mutableResult.value = ApiResult(Status.ERROR, null, it.error, it.message)
                        }
                    }
                }
        }
    }
}

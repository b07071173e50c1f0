package app.gallery

import greg.io.care_app_android.ui.gallery.GalleryBottomSheetViewModel
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.ApiResultStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeletePhotoLambda(
    private val viewModel: GalleryBottomSheetViewModel,
    private val plantId: Int,
    private val photoId: String
) {
    fun invoke(scope: CoroutineScope) {
        scope.launch {
            viewModel.plantsRepository.observeFertilizer(plantId, photoId)
                .collect {
                    when (it.status) {
                        ApiResultStatus.SUCCESS -> {
                            viewModel.mutableResult.value = ApiResult(ApiResultStatus.SUCCESS, it.data, null, null)
                        }
                        ApiResultStatus.LOADING -> {
                            viewModel.mutableResult.value = ApiResult(ApiResultStatus.LOADING, null, null, null)
                        }
                        ApiResultStatus.ERROR -> {
                            viewModel.mutableResult.value = ApiResult(ApiResultStatus.ERROR, null, it.message, "gallery")
                        }
                    }
                }
        }
    }
}

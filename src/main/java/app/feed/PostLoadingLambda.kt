/*
 * Marks the bottom sheet's view state as loading, then launches DeletePostJob for the argument
 * post id in the view model's scope.
 */
package app.feed

import androidx.lifecycle.viewModelScope
import greg.io.care_app_android.ui.feed.PostBottomSheetDialogFragment
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch
import app.navigation2.DeletePostJob

class PostLoadingLambda(
    @JvmField val fragment: PostBottomSheetDialogFragment
) : Function0<Unit> {

    override fun invoke() {
        val model = fragment.viewModel
        val postId = fragment.args.postId
        val state = model.mutableViewState
        // With a null state value the loading marker is skipped, yet the job still launches.
        state.value = state.value?.copy(
            action = ApiResult(ApiResult.Status.LOADING, null, null, null)
        )
        model.viewModelScope.launch { DeletePostJob(model, postId).run() }
    }
}

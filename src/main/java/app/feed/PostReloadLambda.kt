/*
 * Marks the bottom sheet's view-state action as loading, then launches DeleteCommentAction for the
 * argument post and comment ids in the view model's scope.
 */
package app.feed

import androidx.lifecycle.viewModelScope
import greg.io.care_app_android.ui.feed.PostBottomSheetDialogFragment
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch
import app.navigation2.DeleteCommentAction

class PostReloadLambda(
    @JvmField val fragment: PostBottomSheetDialogFragment
) : Function0<Unit> {

    override fun invoke() {
        val model = fragment.viewModel
        val commentId = fragment.args.commentId ?: ""
        val postId = fragment.args.postId
        val state = model.mutableViewState
        // A null state value skips the loading marker, but the action below still launches.
        state.value = state.value?.copy(
            action = ApiResult(ApiResult.Status.LOADING, null, null, null)
        )
        model.viewModelScope.launch { DeleteCommentAction(model, postId, commentId).execute() }
    }
}

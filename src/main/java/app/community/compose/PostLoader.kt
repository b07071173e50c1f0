/*
 * Loads one post for the compose screen once the user is signed in and their settings are
 * available. Each auth state restarts the work through collectLatest. For a signed-in state it
 * requests user settings and then reacts to each settings emission: success fetches the post,
 * loading posts a loading marker, and error reports a failure.
 */
package app.community.compose

import greg.io.care_app_android.ui.community.ComposeViewModel
import greg.io.models.communityfeed.PostDetail
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PostLoader(
    private val viewModel: ComposeViewModel,
    private val postId: String
) {

    suspend fun load(scope: CoroutineScope) {
        viewModel.authRepository.getAuthState().collectLatest { authResult ->
            if (authResult?.isAuthenticated() == true) {
                // The work belongs to this collector, so a newer auth state cancels it.
                coroutineScope {
                    viewModel.userRepository.getUserSettings()
                    viewModel.userRepository.getUserSettingsFlow().collect { apiResult2 ->
                        when (apiResult2?.status) {
                            // Each successful settings emission fetches the post again. The inner
                            // collect runs until that fetch flow ends, so later settings emissions
                            // wait until then.
                            Status.SUCCESS -> {
                                // Load the post once user settings have loaded successfully
                                viewModel.feedRepository.fetchPost(postId).collect { apiResult ->
                                    viewModel.postDetailLiveData.postValue(
                                        ApiResult(apiResult?.status ?: Status.SUCCESS, apiResult?.data as PostDetail?, apiResult?.error, apiResult?.message)
                                    )
                                }
                            }
                            Status.LOADING -> {
                                // Only the status is set here, so observers see a loading state
                                // with no post.
                                viewModel.postDetailLiveData.postValue(ApiResult(Status.LOADING, null, null, null))
                            }
                            Status.ERROR -> {
                                // Nothing is posted to postDetailLiveData here, so it keeps its
                                // last value.
                                viewModel.reportError("loadPost", "get_post_failed")
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}

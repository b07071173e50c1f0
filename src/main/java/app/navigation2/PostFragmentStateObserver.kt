/*
 * Applies post-screen LiveData values to the owning PostFragment, choosing by the constructor's
 * kind how to cast each value. Kinds 0, 2 and 3 take a OneShot, kind 1 a nullable Boolean, and any
 * other kind a Boolean stored in pendingRefresh.
 */
package app.navigation2

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.util.OneShot
import app.util.ViewUtils
import greg.io.care_app_android.ui.post.PostFragment
import greg.io.models.util.ApiResult

class PostFragmentStateObserver(
    private val kind: Int,
    private val fragment: PostFragment,
) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        when (kind) {
            0 -> {
                // A taken comment toggles the keyboard, marks the screen as loaded and fills the
                // input with that comment's text.
                val event = result as OneShot<PostViewItem.CommentViewItem>
                val comment = event.take()
                comment?.let {
                    fragment.view?.let { ViewUtils.toggleKeyboard(it) }
                    fragment.hasLoadedOnce = true
                    fragment.binding!!.inputText.setText(it.comment)
                }
            }

            1 -> {
                val shouldRefresh = result as Boolean?
                shouldRefresh?.let { fragment.isFirstLoad = it }
            }

            2 -> {
                val event = result as OneShot<ApiResult.Status>
                val status = event.take()
                // Only a SUCCESS status reloads the post by the postId argument; other statuses
                // and null are ignored.
                if (status == ApiResult.Status.SUCCESS) {
                    fragment.postViewModel.loadPost(fragment.args.postId)
                }
            }

            3 -> {
                val event = result as OneShot<Boolean>
                event.take()?.let {
                    // markChanged runs for both true and false; only true also pops the back
                    // stack.
                    fragment.markChanged()
                    if (it) {
                        fragment.findNavController().popBackStack()
                    }
                }
            }

            else -> {
                fragment.pendingRefresh = result as Boolean
            }
        }
    }
}

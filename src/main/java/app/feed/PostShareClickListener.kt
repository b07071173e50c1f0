/*
 * Click handler for a bottom sheet row; the type set at construction picks the action. Type 0
 * deletes, and any other value shares. Deleting asks for confirmation with a message and action
 * chosen by the content type: post or comment. Sharing first records an analytics event. It then
 * passes the share URL from the current view state to SnackbarUtils.shareText.
 */
package app.feed

import android.view.View
import app.analytics.AnalyticsEvent
import app.util.SnackbarUtils
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.feed.ContentType
import greg.io.care_app_android.ui.feed.PostBottomSheetDialogFragment
import greg.io.care_app_android.ui.post.PostViewModel

class PostShareClickListener(
    private val fragment: PostBottomSheetDialogFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> onDeleteClick(fragment, view)
            else -> onShareClick(fragment, view)
        }
    }

    private fun onDeleteClick(
        fragment: PostBottomSheetDialogFragment,
        it: View?
    ) {
        val args = PostBottomSheetDialogFragment.DEFAULT_VALUE
        val args2 = fragment.args
        // Content types other than POST and COMMENT do nothing.
        when (args2.contentType) {
            ContentType.POST -> {
                val msg = fragment.getString(R.string.delete_post)
                fragment.showConfirmationDialog(
                    msg,
                    PostLoadingLambda(fragment)
                )
            }

            ContentType.COMMENT -> {
                val msg2 = fragment.getString(R.string.delete_comment)
                fragment.showConfirmationDialog(
                    msg2,
                    PostReloadLambda(fragment)
                )
            }

            else -> {}
        }
    }

    private fun onShareClick(
        fragment: PostBottomSheetDialogFragment,
        it: View?
    ) {
        val args = PostBottomSheetDialogFragment.DEFAULT_VALUE
        // This event is recorded even when nothing is shared afterwards.
        fragment.viewModel.trackEvent(
            AnalyticsEvent.SHARE_FEEDBACK_PRESSED,
            "share"
        )
        // If the view state or its shareUrl is null, the click ends here and nothing is shared.
        val shareAction = fragment.viewModel.viewState.value as PostViewModel.PostViewState?
        if (shareAction != null) {
            val shareText = shareAction.shareUrl
            if (shareText != null) {
                val ctx = fragment.requireContext()
                SnackbarUtils.shareText(ctx, shareText)
            }
        }
    }
}

/*
 * Click handler for a bottom sheet menu row; the type set at construction picks the action. Type 0
 * reports, and any other value annotates. Reporting reads the fragment's args and asks for
 * confirmation, using a message and action that match the content type, post or comment.
 * Annotating closes the sheet and starts an annotate-comment action for the comment id in the
 * args.
 */
package app.feed

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.navigation2.AnnotateCommentAction
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.feed.ContentType
import greg.io.care_app_android.ui.feed.PostBottomSheetDialogFragment
import kotlinx.coroutines.launch

class PostMenuClickListener(
    private val fragment: PostBottomSheetDialogFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> onReportClick(fragment, view)
            else -> onAnnotateClick(fragment, view)
        }
    }

    private fun onReportClick(
        fragment: PostBottomSheetDialogFragment,
        it: View?
    ) {
        val args = PostBottomSheetDialogFragment.DEFAULT_VALUE
        val args2 = fragment.args
        // Content types other than POST and COMMENT show no dialog.
        when (args2.contentType) {
            ContentType.POST -> {
                val message = fragment.getString(R.string.action_report)
                // The lambda runs only after the user confirms the dialog.
                fragment.showConfirmationDialog(
                    message,
                    ReportPostLambda(fragment)
                )
            }

            ContentType.COMMENT -> {
                val message2 = fragment.getString(R.string.action_report_comment)
                fragment.showConfirmationDialog(
                    message2,
                    ReportCommentLambda(fragment)
                )
            }

            else -> {}
        }
    }

    private fun onAnnotateClick(
        fragment: PostBottomSheetDialogFragment,
        it: View?
    ) {
        val args = PostBottomSheetDialogFragment.DEFAULT_VALUE
        val commentId = fragment.args.commentId
        // With a null commentId the click does nothing.
        if (commentId != null) {
            // The sheet is navigated away from first, and the action is then launched in the view
            // model's scope rather than the fragment's.
            fragment.findNavController().navigateUp()
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch { AnnotateCommentAction(viewModel, commentId, false, true).execute() }
        }
    }
}

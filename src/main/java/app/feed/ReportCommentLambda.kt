/*
 * Starts a report for the bottom sheet's comment. It passes the localized comment report-type
 * label, false, and a callback that calls reportComment with the argument comment id.
 */
package app.feed

import greg.io.care_app_android.R
import greg.io.care_app_android.ui.feed.PostBottomSheetDialogFragment
import app.navigation2.reportComment

class ReportCommentLambda(
    @JvmField val fragment: PostBottomSheetDialogFragment
) : Function0<Unit> {

    override fun invoke() {
        val model = fragment.viewModel
        val commentId = fragment.args.commentId ?: ""
        model.report(
            model.resources.getString(R.string.report_type_comment),
            false,
            { model.reportComment(commentId) }
        )
    }
}

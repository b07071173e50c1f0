/*
 * Starts a report for the bottom sheet's post. It passes the localized post report-type label,
 * true, and a callback that calls reportPost with the argument post id.
 */
package app.feed

import greg.io.care_app_android.R
import greg.io.care_app_android.ui.feed.PostBottomSheetDialogFragment
import app.navigation2.reportPost

class ReportPostLambda(
    @JvmField val fragment: PostBottomSheetDialogFragment
) : Function0<Unit> {

    override fun invoke() {
        val model = fragment.viewModel
        val postId = fragment.args.postId
        model.report(
            model.resources.getString(R.string.report_type_post),
            true,
            { model.reportPost(postId) }
        )
    }
}

package app.callbacks

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import greg.io.care_app_android.MainActivity
import greg.io.models.popups.PopupComplyDto
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The in-app review (the app's branches of the merged TaskCallbacks, kind 18, and UiCallbacks, kind 10):
 * once Play grants the review flow it is launched; when it ends, the shown review is tracked and the
 * popup that asked for it, if any, is complied with as dismissed.
 */
class ReviewFlowListener(private val activity: MainActivity, private val popupId: String?) :
    OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            activity.reviewManager.launchReviewFlow(activity, task.result).addOnCompleteListener {
                val viewModel = activity.viewModel
                viewModel.analytics.logEventWithoutProperties(AnalyticsEvent.RATE_APP_SCREEN_SHOWN)
                popupId?.let { id ->
                    viewModel.viewModelScope.launch {
                        viewModel.popupRepository.observeComply(PopupComplyDto(id, "dismissed")).collect()
                    }
                }
            }
        }
    }
}

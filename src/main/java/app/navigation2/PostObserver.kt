/*
 * Observes one of four view-model streams for the post fragment, chosen by kind. Kind 0 feeds
 * ApiResult lists to the hashtag adapter, and 1 opens a tutorial popup for a first answer event.
 * Kind 2 shows a report-complete dialog, and any other kind feeds image carousel items to the user
 * adapter. The value's expected type depends on kind, so each instance must be attached to the
 * matching stream, or the cast throws a ClassCastException. Branches that touch binding require
 * the fragment's view to still exist.
 */
package app.navigation2

import android.text.SpannableString
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.community.compose.ImageCarouselItem
import app.community.compose.ViewItem
import app.community.compose.OpenTutorialPopupDirections
import androidx.navigation.fragment.findNavController
import app.util.OneShot
import app.util.SnackbarUtils
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.popup.TutorialViewState
import greg.io.care_app_android.ui.post.PostFragment
import greg.io.care_app_android.ui.post.PostViewModel
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult

class PostObserver(
    val kind: Int,
    val fragment: PostFragment,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as ApiResult<*>
                when (result.status) {
                    ApiResult.Status.SUCCESS -> {
                        val items = result.data
                        if (items != null) {
                            @Suppress("UNCHECKED_CAST")
                            fragment.hashtagAdapter.submitList(items as List<ViewItem?>?)
                        }
                        // The loading bar is hidden only on SUCCESS and ERROR; LOADING may submit
                        // interim data but leaves the bar as it is.
                        fragment.binding!!.loadingBar.setVisibility(View.GONE)
                    }
                    ApiResult.Status.LOADING -> {
                        val loadingItems = result.data
                        if (loadingItems != null) {
                            @Suppress("UNCHECKED_CAST")
                            fragment.hashtagAdapter.submitList(loadingItems as List<ViewItem?>?)
                        }
                    }
                    ApiResult.Status.ERROR -> {
                        val errorMessage = result.message
                        // With no message the error shows no snackbar, but the loading bar is
                        // still hidden below.
                        if (errorMessage != null) {
                            SnackbarUtils.showSnackbar(fragment.binding!!.getRoot(), errorMessage)
                        }
                        fragment.binding!!.loadingBar.setVisibility(View.GONE)
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                // The value itself must be non-null, and the event is handled only when take()
                // yields one; a null result does nothing.
                val answerEvent = (value as OneShot<*>?)!!.take() as PostViewModel.FirstAnswerEvent?
                if (answerEvent != null) {
                    val answerText = fragment.getString(R.string.tutorial_answered_first_time_template, answerEvent.userName)
                    val tutorialDialog = SpannableString(answerText)
                    val tutorialArgs = OpenTutorialPopupDirections(
                        TutorialViewState(R.drawable.ic_lightbulb_filled, fragment.getString(R.string.great_response), tutorialDialog, fragment.getString(R.string.got_it), PopupType.ANSWER_QUESTION, null)
                    )
                    fragment.findNavController().navigate(tutorialArgs)
                }
            }
            2 -> {
                val reportEvent = (value as OneShot<*>?)!!.take() as PostViewModel.ReportCompleteEvent?
                if (reportEvent != null) {
                    // closeOnDismiss both blocks cancelling the dialog and makes OK pop the back
                    // stack, so the user can only leave through OK.
                    AlertDialog.Builder(fragment.requireContext()).setTitle(reportEvent.title).setMessage(reportEvent.body).setPositiveButton(R.string.ok, NavigateBackClickListener(reportEvent.closeOnDismiss, fragment)).setCancelable(!reportEvent.closeOnDismiss).show()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val messages = value as List<ImageCarouselItem>?
                fragment.userAdapter.differ.submitList(messages, null)
                // The value must be a non-null list; an empty list hides messagesList and any
                // items show it.
                if (messages!!.isEmpty()) {
                    fragment.binding!!.messagesList.setVisibility(View.GONE)
                } else {
                    fragment.binding!!.messagesList.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}

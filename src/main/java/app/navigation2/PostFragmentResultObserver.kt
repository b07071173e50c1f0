/*
 * Turns a post screen's results into UI work on the owning PostFragment. As a gallery result
 * callback it passes a picked Uri's string to photoPathCoroutine inside the view model's scope. As
 * an Observer it branches on the constructor's kind and casts each value to the type that kind
 * expects: kind 1 a PostViewState, kinds 2 and 3 a OneShot, and any other kind a Boolean. Branches
 * that touch the layout dereference fragment.binding with !!, so they must run only while the view
 * exists.
 */
package app.navigation2

import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.util.OneShot
import timber.log.Timber as AppLogger
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.popup.TutorialViewState
import greg.io.care_app_android.ui.post.PostFragment
import greg.io.care_app_android.ui.post.PostViewModel
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch
import app.community.compose.OpenTutorialPopupDirections
import app.util.SnackbarUtils

/**
 * One instance serves one kind, and every value it receives must match that kind, or the casts
 * below throw ClassCastException.
 */
class PostFragmentResultObserver(
    private val kind: Int,
    private val fragment: PostFragment,
) : ActivityResultCallback<Uri?>, Observer<Any?> {
    override fun onActivityResult(result: Uri?) {
        val it = result
        AppLogger.i("Selected from gallery: $it")
        // A null Uri launches nothing. The launch runs in viewModelScope, so it is cancelled when
        // the view model is cleared, not when the fragment's view goes away.
        it?.let {
            fragment.postViewModel.viewModelScope.launch {
                photoPathCoroutine(this, fragment.postViewModel, it.toString())
            }
        }
    }

    override fun onChanged(result: Any?) {
        when (kind) {
            1 -> {
                val state = result as PostViewModel.PostViewState
                val items = state.items
                val isOwnPost = state.isOwnPost
                when (items.status) {
                    ApiResult.Status.SUCCESS -> {
                        fragment.binding!!.repliesList.visibility = View.VISIBLE
                        fragment.binding!!.loadingBar.visibility = View.GONE
                        val comments = items.data as MutableList<PostViewItem?>?
                        val containsPost = comments?.find {
                            it is PostViewItem.PostContentViewItem
                        } != null
                        if (comments != null) {
                            val noScroll = fragment.args.commentId.isNullOrEmpty()
                            // With a commentId, the target is that comment's index, or -1 if it is
                            // absent. Without one, the target is the last row only when the new
                            // list is exactly one longer than the adapter's current count and ends
                            // in a comment. For example, 5 shown items and a 6-item list give
                            // index 5. Otherwise -1 means no scroll.
                            val insertIndex = if (!noScroll) {
                                comments.indexOfFirst {
                                    it is PostViewItem.CommentViewItem &&
                                            it.id == fragment.args.commentId
                                }
                            } else if (comments.size ==
                                fragment.postAdapter.itemCount + 1 &&
                                comments[comments.size - 1] is PostViewItem.CommentViewItem
                            ) {
                                comments.size - 1
                            } else {
                                -1
                            }
                            fragment.postAdapter.apply {
                                canEditPost = isOwnPost
                                postVisibilityFlag = state.metric
                                // Commenting is enabled only when composeType equals "question"
                                // ignoring case, through lowercase().
                                canComment = state.composeType.lowercase() == "question"
                                differ.submitList(comments) {
                                    // After the commit, the list scrolls to the target row.
                                    if (insertIndex >= 0) fragment.binding?.repliesList?.scrollToPosition(insertIndex)
                                }
                            }
                        }
                    }

                    // Loading only shows the bar; the list keeps its current visibility and
                    // contents.
                    ApiResult.Status.LOADING -> {
                        fragment.binding!!.loadingBar.visibility = View.VISIBLE
                    }

                    // A null message hides the list without a snackbar.
                    ApiResult.Status.ERROR -> {
                        items.message?.let {
                            SnackbarUtils.showSnackbar(fragment.binding!!.root, it)
                        }
                        fragment.binding!!.repliesList.visibility = View.GONE
                        fragment.binding!!.loadingBar.visibility = View.GONE
                    }
                }
                // This overlay follows state.action, not items, so it tracks a separate pending
                // action whatever the list status is.
                fragment.binding!!.emptyGroup.visibility =
                    if (state.action.status == ApiResult.Status.LOADING)
                        View.VISIBLE
                    else View.INVISIBLE
                // These fields are copied on every state, whatever the items status, so later
                // fragment code sees the newest headers, ownership and pinned-answer values.
                fragment.headers = state.authHeaders
                fragment.isPostOwner = isOwnPost
                fragment.isPinned = state.postHasPinnedAnswer
                fragment.selectedUserId = state.pinnedCommentId
            }

            2 -> {
                val event = result as OneShot<*>
                // A null from take() skips the popup entirely.
                val answers = event.take() as PostViewModel.AnswerEvent?
                answers?.let {
                    // Both counts go through the shared numberFormat, so the bolded substrings
                    // match the text the template produced.
                    val people = PostFragment.numberFormat.format(it.people)
                    val answers = PostFragment.numberFormat.format(it.answers)
                    val answered = fragment.getString(
                        R.string.tutorial_answered_nth_time_template,
                        people, answers
                    )
                    val tutorialTextSpanned =
                        SpannableString(answered).apply {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                indexOf(people),
                                indexOf(people) + people.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            // lastIndexOf is used for the second span so that, when both counts
                            // format alike, for example 3 and 3, the first span bolds the first
                            // "3" and this one bolds the last.
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                lastIndexOf(answers),
                                lastIndexOf(answers) + answers.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    val successTitle = fragment.getString(R.string.great_response)
                    val successBtnText = fragment.getString(R.string.got_it)
                    val tutorialDialogState = TutorialViewState(
                        R.drawable.celebration,
                        successTitle,
                        tutorialTextSpanned,
                        successBtnText,
                        PopupType.ANSWER_QUESTION,
                        null,
                    )
                    val destination =
                        OpenTutorialPopupDirections(tutorialDialogState)
                    // Navigates to the tutorial popup built with PopupType.ANSWER_QUESTION and the
                    // celebration drawable.
                    fragment.findNavController().navigate(destination)
                }
            }

            3 -> {
                val event = result as OneShot<*>
                val message = event.take() as String?
                message?.let {
                    SnackbarUtils.showSnackbar(fragment.binding!!.root, message)
                }
            }

            else -> {
                // Only true pops the back stack; false is ignored.
                val hasDismissed = result as Boolean
                if (hasDismissed) {
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }
}

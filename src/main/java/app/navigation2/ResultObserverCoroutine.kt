/*
 * For each popup emission, publishes whether any popup is LEGAL to mutableBooleanState and whether
 * any is ANSWER_QUESTION to isLoading.
 */
package app.navigation2

import greg.io.care_app_android.ui.post.PostViewModel
import greg.io.models.popups.PopupDto
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult

suspend fun resultObserverCoroutine(postViewModel: PostViewModel) {
    // collect suspends for as long as the popup flow keeps emitting.
    postViewModel.popupRepository.observePopups().collect { value ->
        postViewModel.mutableBooleanState.setValue(value?.let { result ->
            val matchesType = result.let { matchesPopupType(it, PopupType.LEGAL) }
            matchesType
        })
        // A null emission sets mutableBooleanState to null but isLoading to false.
        postViewModel.isLoading = value?.let { result ->
            result.let { matchesPopupType(it, PopupType.ANSWER_QUESTION) } ?: false
        } ?: false
    }
}

/** Whether the user's popups hold one of this type. */
private fun matchesPopupType(result: ApiResult<List<PopupDto>>, type: PopupType) =
    result.data?.any { it.type == type.key } == true

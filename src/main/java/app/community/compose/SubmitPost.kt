/*
 * Sends a composed post to the feed repository, either as an edit of an existing post or as a new
 * one, and turns each repository result into a one-shot event on ComposeViewModel. submit first
 * reads the popup state, then picks a path. The edit path rebuilds the post's current plant cards
 * and images from model.postDetail, refreshes user settings and hands the first successful
 * settings result to SubmitResultCollector, which calls editPost and relays its results. The
 * create path calls createPost and collects every emission with PostItemCollector. In both paths
 * an error result is posted and then reported through model.reportError.
 */
package app.community.compose

import app.util.OneShot
import greg.io.care_app_android.ui.community.ComposeViewModel
import greg.io.care_app_android.ui.community.PrivilegeType
import greg.io.models.communityfeed.FeedItemContent
import greg.io.models.communityfeed.FeedItemPost
import greg.io.models.communityfeed.FeedPostAttachmentImage
import greg.io.models.communityfeed.PostDetail
import greg.io.models.popups.PopupType
import greg.io.models.user.UserSettingsResponse
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import unnamed.FeedUpsertPlantCard

/**
 * imageItems, plantCard and isPrivate are read only when a new post is created; an edit keeps the
 * attachments already on the post.
 */
class SubmitPost(
    private val model: ComposeViewModel,
    private val isUpdate: Boolean,
    private val postId: String?,
    private val imageItems: List<ImageCarouselItem.ImageView>?,
    private val plantCard: ViewItem2.PlantViewItem?,
    private val isPrivate: Boolean,
    private val title: String?,
    private val type: String?,
    private val text: String?,
    private val mentions: List<String>?
) {
    /**
     * The edit path runs only when isUpdate is set and postId is non-empty. Otherwise a new post
     * is created, even for an update with empty text.
     */
    suspend fun submit() {
        // first() suspends until the popup flow emits once, and the value it returns may be null.
        val result = model.popupRepository.observePopups().first()
        // A null result or a null answer both count as false, so the picker is never opened for
        // them.
        val askQuestionFlag = result?.popupAnswer(PopupType.ASK_QUESTION) == true
        if (isUpdate && postId.isNullOrEmpty().not()) {
            // Editing keeps the plant cards and images already attached to the post
            var formatedPlantCards: List<FeedUpsertPlantCard> = emptyList()
            var formatedImages: List<FeedPostAttachmentImage> = emptyList()
            // When postDetail holds no value or no PostDetail data, existingContent is null and
            // both attachment lists stay empty.
            val postDetail = (model.postDetail.value as ApiResult<*>?)?.data as PostDetail?
            val existingContent = postDetail?.postContent
            // Null cards are dropped, and each card is sent by its id as a string.
            existingContent?.plantCards?.filterNotNull()?.forEach {
                // Appended, so cards and images keep their order.
                formatedPlantCards = formatedPlantCards + listOf(
                    FeedUpsertPlantCard(it.id.toString(), 1)
                )
            }
            // Each image keeps its own id, sortIndex and url.
            existingContent?.images?.filterNotNull()?.forEach {
                formatedImages = formatedImages + listOf(
                    FeedPostAttachmentImage(it.id, it.sortIndex, it.url)
                )
            }
            // Refresh first; the edit is saved once, on the first successful settings result. The
            // text goes in as the body and the post id last, as editPost takes them.
            model.userRepository.getUserSettings()
            // first has already waited for SUCCESS, so the status check in handleResult passes
            // here. emit is called directly, a single time.
            SubmitResultCollector(
                model,
                existingContent,
                text,
                title,
                postId,
                formatedPlantCards,
                formatedImages,
                mentions
            ).emit(model.userRepository.getUserSettingsFlow().first { it?.status == Status.SUCCESS })
        } else {
            // Needed because the flow from createPost is cast to a generic type that can't be
            // checked at runtime.
            @Suppress("UNCHECKED_CAST")
            (model.feedRepository.createPost(
                title,
                text,
                type.orEmpty(),
                imageItems?.map { it.photoUrl },
                plantCard?.let { listOf(FeedUpsertPlantCard(it.id, 1)) },
                mentions,
                isPrivate,
                if (isPrivate) {
                    // The when has only one branch. A private post always sends
                    // "private_expert_resolution", and a public post sends null.
                    when (PrivilegeType.PRIVATE_EXPERT_RESOLUTION) {
                        PrivilegeType.PRIVATE_EXPERT_RESOLUTION -> "private_expert_resolution"
                    }
                } else null
            ) as Flow<ApiResult<FeedItemPost?>?>).collect(
                PostItemCollector(isPrivate, askQuestionFlag, type, model)
            )
        }
    }

    class SubmitResultCollector(
        private val model: ComposeViewModel,
        private val existingContent: FeedItemContent?,
        private val text: String?,
        private val title: String?,
        private val postId: String?,
        private val formattedPlantCards: List<FeedUpsertPlantCard>,
        private val formattedImages: List<FeedPostAttachmentImage>,
        private val mentions: List<String>?
    ) : FlowCollector<ApiResult<UserSettingsResponse?>?> {
        override suspend fun emit(value: ApiResult<UserSettingsResponse?>?) {
            handleResult(value)
        }

        private suspend fun handleResult(result: ApiResult<UserSettingsResponse?>?) {
            // Loading, error and null results are ignored and nothing is saved.
            if (result?.status != Status.SUCCESS) {
                return
            }

            // postId!! holds because this collector is built only on the edit path, which requires
            // postId to be neither null nor empty. A null text or title is sent as an empty
            // string.
            model.feedRepository.editPost(
                existingContent,
                text.orEmpty(),
                title.orEmpty(),
                postId!!,
                formattedPlantCards,
                formattedImages,
                mentions.orEmpty()
            ).collect(UpdateItemCollector(model))
        }

        /**
         * Each non-null emission, loading included, is posted with its status, error and message,
         * while its data is dropped.
         */
        class UpdateItemCollector(
            private val model: ComposeViewModel
        ) : FlowCollector<ApiResult<*>?> {
            override suspend fun emit(value: ApiResult<*>?) {
                if (value == null) return
                val status = value.status
                model.saveResultLiveData.postValue(
                    OneShot(ApiResult(status, null, value.error, value.message))
                )
                // The error is reported after the result has already been posted to
                // saveResultLiveData.
                if (status == Status.ERROR) model.reportError("updateItem", "update_post_item_failed")
            }
        }
    }

    /**
     * Relays createPost results. Null emissions are skipped.
     */
    class PostItemCollector(
        private val isPrivate: Boolean,
        private val askQuestionFlag: Boolean,
        private val type: String?,
        private val model: ComposeViewModel
    ) : FlowCollector<ApiResult<FeedItemPost?>?> {
        override suspend fun emit(value: ApiResult<FeedItemPost?>?) {
            if (value == null) return
            // A successful public post with the flag set and type "question" opens the picker
            // instead, and no save result is posted.
            if (!isPrivate &&
                value.status == Status.SUCCESS &&
                askQuestionFlag &&
                type == "question"
            ) {
                model.pickerItemsLiveData.postValue(OneShot(Unit))
            } else {
                // Only the new post's id is forwarded. If the data is null, as it can be while
                // loading, the posted id is null as well.
                model.saveResultLiveData.postValue(
                    OneShot(
                        ApiResult(
                            value.status,
                            value.data?.id,
                            value.error,
                            value.message
                        )
                    )
                )
                // The error is reported only on this branch. The picker branch above requires
                // SUCCESS, so an error always reaches this line.
                if (value.status == Status.ERROR) model.reportError("postItem", "post_item_failed")
            }
        }
    }
}

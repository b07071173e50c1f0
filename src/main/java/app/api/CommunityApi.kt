/*
 * Declares the community endpoints as a Retrofit interface: feeds, tag search and following,
 * posts, comments, likes, media upload, user search and reports. Retrofit generates the
 * implementation, and each suspend call makes one HTTP request. Each call returns a Response, so a
 * non-2xx reply comes back as a value whose status the caller must check, not as a thrown error.
 * Several methods share one endpoint and differ only in body or result type, so the server can
 * tell them apart only by the body.
 */
package app.api

import greg.io.models.communityfeed.Comment
import greg.io.models.communityfeed.FeedItemPost
import greg.io.models.communityfeed.FeedResponse
import greg.io.models.communityfeed.FollowTagSuccessResponse
import greg.io.models.communityfeed.HomeResponse
import greg.io.models.communityfeed.LikeResponse
import greg.io.models.communityfeed.MediaResponse
import greg.io.models.communityfeed.PostDetail
import greg.io.models.communityfeed.Report
import greg.io.models.communityfeed.SearchUserResponse
import greg.io.models.communityfeed.TagFollowersResponse
import greg.io.models.communityfeed.TagResponse
import greg.io.models.communityfeed.UnlikeResponse
import greg.io.models.species.SpeciesInfoDto
import greg.io.networking.webservices.AnnotateCommentBody
import greg.io.networking.webservices.CreateCommentBody
import greg.io.networking.webservices.CreatePostBody
import greg.io.networking.webservices.EditCommentBody
import greg.io.networking.webservices.LikeCommentBody
import greg.io.networking.webservices.LikePostBody
import greg.io.networking.webservices.UnlikeCommentBody
import greg.io.networking.webservices.UnlikePostBody
import greg.io.networking.webservices.UpdatePostBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CommunityApi {
    /**
     * Feed methods take a non-null cursor, so the cursor key always appears in the query string.
     * The value used for the first page is up to the caller.
     */
    @GET("/plants/feed/new_posts/")
    suspend fun getNewPostsFeed(@Query("cursor") cursor: String): Response<FeedResponse>

    @GET("/plants/feed/unanswered_questions/")
    suspend fun getUnansweredQuestionsFeed(@Query("cursor") cursor: String): Response<FeedResponse>

    /**
     * The plant id goes out under the camel-case key plantId, unlike snake-case keys such as
     * post_id used elsewhere.
     */
    @GET("/plants/feed/diagnose_questions_feed/")
    suspend fun getDiagnoseQuestionsFeed(
        @Query("cursor") cursor: String,
        @Query("plantId") diagnosePlantId: String
    ): Response<FeedResponse>

    @GET("/plants/feed/tag/")
    suspend fun getTagFeed(
        @Query("cursor") cursor: String,
        @Query("tag") tag: String
    ): Response<FeedResponse>

    @GET("/plants/community/tags/search/")
    suspend fun searchTags(@Query("q") query: String): Response<TagResponse>

    @GET("/plants/home/")
    suspend fun getHome(): Response<HomeResponse>

    @GET("/plants/feed/")
    suspend fun getFeed(
        @Query("cursor") cursor: String
    ): Response<FeedResponse>

    @POST("/plants/community/comment/")
    suspend fun createComment(
        @Body body: CreateCommentBody
    ): Response<Comment>

    /**
     * uploadMedia and uploadSpeciesMedia hit the same PUT endpoint with a caller-built RequestBody
     * that no converter touches. They differ only in how the reply is parsed, MediaResponse here
     * versus SpeciesInfoDto below.
     */
    @PUT("/plants/media/")
    suspend fun uploadMedia(
        @Body body: RequestBody
    ): Response<MediaResponse>

    @PUT("/plants/media/")
    suspend fun uploadSpeciesMedia(
        @Body body: RequestBody
    ): Response<SpeciesInfoDto>

    @POST("/plants/community/post/")
    suspend fun createPost(
        @Body body: CreatePostBody
    ): Response<FeedItemPost>

    @GET("/plants/community/post/{postId}/")
    suspend fun getPost(
        @Path("postId") postId: String
    ): Response<PostDetail>

    /**
     * likePost and likeComment post to the same URL. Only the serialized shape of LikePostBody or
     * LikeCommentBody tells the server which kind of target is meant.
     */
    @POST("/plants/like/")
    suspend fun likePost(
        @Body body: LikePostBody
    ): Response<LikeResponse>

    @POST("/plants/like/")
    suspend fun likeComment(
        @Body body: LikeCommentBody
    ): Response<LikeResponse>

    /**
     * The unlike pair mirrors the like pair: one URL, two body types.
     */
    @POST("/plants/unlike/")
    suspend fun unlikePost(@Body body: UnlikePostBody): Response<UnlikeResponse>

    @POST("/plants/unlike/")
    suspend fun unlikeComment(@Body body: UnlikeCommentBody): Response<UnlikeResponse>

    @GET("/plants/users/search/")
    suspend fun searchUsers(
        @Query("q") query: String,
        @Query("post_id") postId: String
    ): Response<SearchUserResponse>

    /**
     * The tag travels in the path, so follow, unfollow and getTagFollowers rely on Retrofit's
     * percent-encoding for tags containing spaces or symbols.
     */
    @POST("/plants/community/tags/follow/{tag}/")
    suspend fun followTag(
        @Path("tag") tag: String
    ): Response<FollowTagSuccessResponse>

    @POST("/plants/community/tags/unfollow/{tag}/")
    suspend fun unfollowTag(@Path("tag") tag: String): Response<FollowTagSuccessResponse>

    @GET("/plants/community/tags/followers/{tag}/")
    suspend fun getTagFollowers(
        @Path("tag") tag: String
    ): Response<TagFollowersResponse>

    @PATCH("/plants/community/post/{postId}/")
    suspend fun updatePost(
        @Path("postId") postId: String,
        @Body updatePostBody: UpdatePostBody
    ): Response<PostDetail>

    /**
     * A Response<Unit> result, here and on the report and comment calls, means success is judged
     * from the status code alone.
     */
    @DELETE("/plants/community/post/{postId}/")
    suspend fun deletePost(
        @Path("postId") postId: String,
    ): Response<Unit>

    @POST("/plants/community/report/")
    suspend fun reportContent(@Body body: Report) : Response<Unit>

    @PATCH("/plants/community/comment/{commentId}/")
    suspend fun editComment(
        @Path("commentId") commentId: String,
        @Body penId: EditCommentBody
    ): Response<Comment>

    @PATCH("/plants/community/annotate-comment/{commentId}/")
    suspend fun annotateComment(
        @Path("commentId") commentId: String,
        @Body body: AnnotateCommentBody
    ): Response<Unit>

    @DELETE("/plants/community/comment/{commentId}/")
    suspend fun deleteComment(
        @Path("commentId") commentId: String
    ): Response<Unit>
}

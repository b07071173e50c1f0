/*
 * Holds four required Int counts for a commenter, each mapped by @Json to a snake_case key. Note
 * that numCommentsOnQuestions is read from the key num_questions_commented.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommenterStats(
    @Json(name = "num_posts_commented")
    val numPostsCommented: Int,

    @Json(name = "num_viewers_commented_posts")
    val numViewersCommentedPosts: Int,

    @Json(name = "num_questions_commented")
    val numCommentsOnQuestions: Int,

    @Json(name = "num_viewers_commented_questions")
    val numViewersCommentedQuestions: Int
)

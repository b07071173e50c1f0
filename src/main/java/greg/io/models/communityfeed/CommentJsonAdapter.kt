/*
 * Converts Comment to and from a JSON object with eleven snake_case keys using Moshi streaming.
 * fromJson collects values into nullable locals, matched by each key's index in options. A
 * required key that holds an explicit JSON null fails at once through Util.unexpectedNull. A
 * required key that never appears fails after the whole object is read, through
 * Util.missingProperty. updated_at, region and commenter_stats are allowed to stay null. Some
 * delegate adapters are shared: idAdapter serves id and post_id, and likeCountAdapter serves both
 * counts. toJson writes every key in a fixed order.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.internal.Util
import greg.io.models.user.UserDto
import java.time.Instant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {

    /**
     * The index of each name is its when branch in fromJson, from 0 to 10, so changes to this list
     * must keep the branches aligned.
     */
    private val options = JsonReader.Options.of(
        "id",
        "post_id",
        "created_at",
        "updated_at",
        "author",
        "region",
        "like_count",
        "likes_by_user",
        "comment_content",
        "commenter_stats",
        "is_pinned"
    )

    private val idAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val createdAtAdapter = moshi.adapter<Instant?>(Instant::class.java, emptySet(), "createdAt")
    private val updatedAtAdapter = moshi.adapter<Instant?>(Instant::class.java, emptySet(), "updatedAt")
    private val authorAdapter = moshi.adapter<UserDto?>(UserDto::class.java, emptySet(), "author")
    private val regionAdapter = moshi.adapter<FeedItemRegion?>(FeedItemRegion::class.java, emptySet(), "region")
    /**
     * Int::class.java is the primitive int class here, unlike the javaObjectType used by the CTA
     * adapter; this adapter also reads and writes likes_by_user.
     */
    private val likeCountAdapter = moshi.adapter<Int?>(Int::class.java, emptySet(), "likeCount")
    private val commentContentAdapter = moshi.adapter<FeedItemContent?>(FeedItemContent::class.java, emptySet(), "commentContent")
    private val commenterStatsAdapter = moshi.adapter<CommenterStats?>(CommenterStats::class.java, emptySet(), "commenterStats")
    /**
     * Boolean::class.java is likewise the primitive boolean class.
     */
    private val isPinnedAdapter = moshi.adapter<Boolean?>(Boolean::class.java, emptySet(), "isPinned")

    override fun fromJson(reader: JsonReader): Comment {
        // A local that is still null after the loop means its key never appeared; the constructor
        // call below depends on this to tell missing keys from present ones.
        var id: String? = null
        var postId: String? = null
        var createdAt: Instant? = null
        var updatedAt: Instant? = null
        var author: UserDto? = null
        var region: FeedItemRegion? = null
        var likeCount: Int? = null
        var likesByUser: Int? = null
        var commentContent: FeedItemContent? = null
        var commenterStats: CommenterStats? = null
        var isPinned: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws straight away, and the exception
                // names both the Kotlin property and the JSON key.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // post_id is decoded with the same String adapter as id.
                1 -> postId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "post_id", reader)
                2 -> createdAt = createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                // updated_at is optional, so a null or absent value is simply kept.
                3 -> updatedAt = updatedAtAdapter.fromJson(reader)
                4 -> author = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)
                5 -> region = regionAdapter.fromJson(reader)
                6 -> likeCount = likeCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount", "like_count", reader)
                // likes_by_user reuses the like_count adapter.
                7 -> likesByUser = likeCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesByUser", "likes_by_user", reader)
                8 -> commentContent = commentContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentContent", "comment_content", reader)
                9 -> commenterStats = commenterStatsAdapter.fromJson(reader)
                10 -> isPinned = isPinnedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPinned", "is_pinned", reader)
                -1 -> {
                    // For a key not in options, both its name and its value are skipped, so extra
                    // fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys are checked in argument order. For example, {"id":"a"} with no post_id
        // fails on postId/post_id, and the later required properties are never checked.
        return Comment(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            postId = postId ?: throw Util.missingProperty("postId", "post_id", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            updatedAt = updatedAt,
            author = author ?: throw Util.missingProperty("author", "author", reader),
            region = region,
            likeCount = likeCount ?: throw Util.missingProperty("likeCount", "like_count", reader),
            likesByUser = likesByUser ?: throw Util.missingProperty("likesByUser", "likes_by_user", reader),
            commentContent = commentContent ?: throw Util.missingProperty("commentContent", "comment_content", reader),
            commenterStats = commenterStats,
            isPinned = isPinned ?: throw Util.missingProperty("isPinned", "is_pinned", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Comment?) {
        if (value == null) {
            // A null Comment throws instead of being written; wrap the adapter with nullSafe()
            // when nulls must be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("post_id")
        // postId is written through the same adapter as id.
        idAdapter.toJson(writer, value.postId)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        updatedAtAdapter.toJson(writer, value.updatedAt)
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.name("region")
        regionAdapter.toJson(writer, value.region)
        writer.name("like_count")
        likeCountAdapter.toJson(writer, value.likeCount)
        writer.name("likes_by_user")
        // likesByUser shares the like_count adapter on output as well.
        likeCountAdapter.toJson(writer, value.likesByUser)
        writer.name("comment_content")
        commentContentAdapter.toJson(writer, value.commentContent)
        writer.name("commenter_stats")
        commenterStatsAdapter.toJson(writer, value.commenterStats)
        writer.name("is_pinned")
        isPinnedAdapter.toJson(writer, value.isPinned)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 is only a capacity hint; the result is always "GeneratedJsonAdapter(Comment)".
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Comment").append(')')
        }
    }
}

/*
 * Converts FeedItemPost values to and from JSON. fromJson makes a single pass over the object's
 * keys and fills nullable locals, skipping unknown keys. It checks the five required fields only
 * after the object is closed. The nested author, region and post_content objects, the two
 * timestamps and the mentions list go to adapters obtained from the Moshi instance, so that
 * instance must be able to supply each of them when this class is constructed.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import greg.io.models.user.UserDto

import java.time.Instant

class FeedItemPostJsonAdapter(moshi: Moshi) : JsonAdapter<FeedItemPost>() {
    /**
     * Index order must match the branches in fromJson: position 8, likes_by_user, is read into
     * likesByUser, and shifting any entry would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "created_at",
        "updated_at",
        "author",
        "region",
        "type",
        "like_count",
        "comment_count",
        "likes_by_user",
        "mentions",
        "post_content",
        "has_pinned_comments"
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Moshi has no built-in adapter for java.time types, so the Moshi passed in needs one
     * registered for Instant, or this lookup throws during construction.
     */
    private val createdAtAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "createdAt")
    /**
     * This uses the same Instant type as createdAt; only the declared Kotlin type differs, which
     * lets fromJson keep a null for updated_at.
     */
    private val updatedAtAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(), "updatedAt")
    private val authorAdapter: JsonAdapter<UserDto> = moshi.adapter(UserDto::class.java, emptySet(), "author")
    private val regionAdapter: JsonAdapter<FeedItemRegion?> = moshi.adapter(FeedItemRegion::class.java, emptySet(), "region")
    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * This Int adapter also serves likes_by_user, because both counts are non-null Int.
     */
    private val likeCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "likeCount")
    private val commentCountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "commentCount")
    /**
     * It is built from List<String> as a parameterized type, so Moshi knows the element type at
     * runtime despite erasure.
     */
    private val mentionsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "mentions")
    private val postContentAdapter: JsonAdapter<FeedItemContent?> = moshi.adapter(FeedItemContent::class.java, emptySet(), "postContent")
    private val hasPinnedCommentsAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasPinnedComments")

    override fun fromJson(reader: JsonReader): FeedItemPost {
        reader.beginObject()
        // Nullable locals tell a missing key, still null after the loop, apart from a parsed
        // value; the non-null fields are checked after endObject.
        var id: String? = null
        var createdAt: Instant? = null
        var updatedAt: Instant? = null
        var author: UserDto? = null
        var region: FeedItemRegion? = null
        var type: String? = null
        var likeCount: Int? = null
        var commentCount: Int? = null
        var likesByUser: Int? = null
        var mentions: List<String>? = null
        var postContent: FeedItemContent? = null
        var hasPinnedComments: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // The required fields id, created_at, author, like_count and likes_by_user throw
                // when their adapter yields null; the remaining seven keep null.
                1 -> createdAt = createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                2 -> updatedAt = updatedAtAdapter.fromJson(reader)
                3 -> author = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)
                4 -> region = regionAdapter.fromJson(reader)
                5 -> type = typeAdapter.fromJson(reader)
                6 -> likeCount = likeCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount", "like_count", reader)
                7 -> commentCount = commentCountAdapter.fromJson(reader)
                8 -> likesByUser = likeCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesByUser", "likes_by_user", reader)
                9 -> mentions = mentionsAdapter.fromJson(reader)
                10 -> postContent = postContentAdapter.fromJson(reader)
                11 -> hasPinnedComments = hasPinnedCommentsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Each missing required key throws with the reader's path; checks run in this order
        // starting with id, so only the first missing one is reported.
        val idValue = id ?: throw Util.missingProperty("id", "id", reader)
        val createdAtValue = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
        val authorValue = author ?: throw Util.missingProperty("author", "author", reader)
        val likeCountValue = likeCount ?: throw Util.missingProperty("likeCount", "like_count", reader)
        val likesByUserValue = likesByUser ?: throw Util.missingProperty("likesByUser", "likes_by_user", reader)

        return FeedItemPost(
            id = idValue,
            createdAt = createdAtValue,
            updatedAt = updatedAt,
            author = authorValue,
            region = region,
            type = type,
            likeCount = likeCountValue,
            commentCount = commentCount,
            likesByUser = likesByUserValue,
            mentions = mentions,
            postContent = postContent,
            hasPinnedComments = hasPinnedComments
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedItemPost?) {
        if (value == null) {
            // Null input throws rather than writing JSON null; wrapping the adapter with nullSafe
            // handles that case first.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written in options order, with nested objects going through their
        // own adapters; null values are emitted or dropped according to the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        updatedAtAdapter.toJson(writer, value.updatedAt)
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.name("region")
        regionAdapter.toJson(writer, value.region)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("like_count")
        likeCountAdapter.toJson(writer, value.likeCount)
        writer.name("comment_count")
        commentCountAdapter.toJson(writer, value.commentCount)
        writer.name("likes_by_user")
        likeCountAdapter.toJson(writer, value.likesByUser)
        writer.name("mentions")
        mentionsAdapter.toJson(writer, value.mentions)
        writer.name("post_content")
        postContentAdapter.toJson(writer, value.postContent)
        writer.name("has_pinned_comments")
        hasPinnedCommentsAdapter.toJson(writer, value.hasPinnedComments)
        writer.endObject()
    }

    /**
     * Capacity 34 equals the result length: 21 for the prefix, 12 for FeedItemPost and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FeedItemPost").append(')')
    }
}

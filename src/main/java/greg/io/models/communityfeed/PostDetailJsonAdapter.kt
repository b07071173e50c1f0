/*
 * Reads and writes PostDetail as a JSON object with eleven keys, using nine child adapters fetched
 * from Moshi at construction, one per distinct declared type with nullability counted. idAdapter
 * serves both String fields, id and type, and likeCountAdapter serves both Int counts. fromJson
 * fills eleven nullable locals in whatever order the keys arrive, then builds PostDetail after
 * endObject, throwing for any of the six required fields that is missing. toJson writes all eleven
 * keys in declaration order and rejects a null value.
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

/**
 * GENERATED CODE
 */
class PostDetailJsonAdapter(moshi: Moshi) : JsonAdapter<PostDetail>() {
  /**
   * Position in this list is the index selectName returns, so id is 0 and comments is 10; the when
   * branches below rely on that order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "created_at", "updated_at", "author", "region", "type",
      "like_count", "likes_by_user", "post_content", "share_url", "comments")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Moshi has no built-in adapter for Instant, so the Moshi passed in must have one registered, or
   * this lookup throws during construction.
   */
  private val createdAtAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java,
      emptySet(), "createdAt")

  /**
   * A separate nullable-typed adapter lets updated_at be null or absent, unlike created_at.
   */
  private val updatedAtAdapter: JsonAdapter<Instant?> =
      moshi.adapter<Instant?>(Instant::class.java, emptySet(), "updatedAt")

  private val authorAdapter: JsonAdapter<UserDto> = moshi.adapter<UserDto>(UserDto::class.java,
      emptySet(), "author")

  private val regionAdapter: JsonAdapter<FeedItemRegion?> =
      moshi.adapter<FeedItemRegion?>(FeedItemRegion::class.java, emptySet(), "region")

  private val likeCountAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "likeCount")

  private val postContentAdapter: JsonAdapter<FeedItemContent?> =
      moshi.adapter<FeedItemContent?>(FeedItemContent::class.java, emptySet(), "postContent")

  private val shareUrlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "shareUrl")

  /**
   * Types.newParameterizedType builds the List<Comment> type, so Moshi returns a list adapter that
   * hands each element to Comment's adapter.
   */
  private val commentsAdapter: JsonAdapter<List<Comment>?> =
      moshi.adapter<List<Comment>?>(Types.newParameterizedType(List::class.java,
      Comment::class.java), emptySet(), "comments")

  override fun fromJson(reader: JsonReader): PostDetail {
    var id: String? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    var author: UserDto? = null
    var region: FeedItemRegion? = null
    var type: String? = null
    var likeCount: Int? = null
    var likesByUser: Int? = null
    var postContent: FeedItemContent? = null
    var shareUrl: String? = null
    var comments: List<Comment>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // created_at
          createdAt = createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "created_at", reader)
        }
        2 -> {
          // updated_at
          updatedAt = updatedAtAdapter.fromJson(reader)
        }
        3 -> {
          // author
          author = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
              "author", reader)
        }
        4 -> {
          // region
          region = regionAdapter.fromJson(reader)
        }
        // type shares idAdapter because both are non-null Strings, and the null check below still
        // reports the type field.
        5 -> {
          // type
          type = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        6 -> {
          // like_count
          likeCount = likeCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount",
              "like_count", reader)
        }
        // likes_by_user reuses the Int adapter of like_count, and both must be non-null numbers.
        7 -> {
          // likes_by_user
          likesByUser = likeCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesByUser",
              "likes_by_user", reader)
        }
        // The last three keys are optional like region: an absent key leaves null, and a JSON null
        // is stored as null without error.
        8 -> {
          // post_content
          postContent = postContentAdapter.fromJson(reader)
        }
        9 -> {
          // share_url
          shareUrl = shareUrlAdapter.fromJson(reader)
        }
        10 -> {
          // comments
          comments = commentsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so when both id and type are missing, the
    // error names id.
    return PostDetail(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        updatedAt = updatedAt,
        author = author ?: throw Util.missingProperty("author", "author", reader),
        region = region,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        likeCount = likeCount ?: throw Util.missingProperty("likeCount", "like_count", reader),
        likesByUser = likesByUser ?: throw Util.missingProperty("likesByUser", "likes_by_user",
            reader),
        postContent = postContent,
        shareUrl = shareUrl,
        comments = comments
    )
  }

  /**
   * Every key is written, even for null properties; whether a null pair appears in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: PostDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    // type is written through idAdapter as well, mirroring the read side.
    idAdapter.toJson(writer, value.type)
    writer.name("like_count")
    likeCountAdapter.toJson(writer, value.likeCount)
    writer.name("likes_by_user")
    likeCountAdapter.toJson(writer, value.likesByUser)
    writer.name("post_content")
    postContentAdapter.toJson(writer, value.postContent)
    writer.name("share_url")
    shareUrlAdapter.toJson(writer, value.shareUrl)
    writer.name("comments")
    commentsAdapter.toJson(writer, value.comments)
    writer.endObject()
  }

  /**
   * Capacity 32 fits the result exactly: 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PostDetail").append(')') }
}

/*
 * Converts UpdatePost to and from JSON with one adapter per value type, each taken from Moshi when
 * this adapter is built and shared by fields of the same type. fromJson matches keys by index
 * against options and leaves every absent key null, so no field is required, and it builds the
 * post only after the object closes. toJson writes all seven names in the order the options list
 * them.
 */
package greg.io.models.communityfeed

import unnamed.FeedUpsertPlantCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UpdatePostJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatePost>() {
  /**
   * The order of these keys fixes the indices 0 to 6 that the when branches in fromJson rely on,
   * so adding or reordering a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "title_updated", "body",
      "body_updated", "plants", "images", "mentions")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * One boxed Boolean adapter serves both title_updated and body_updated, even though the field
   * name given to the lookup is titleUpdated.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "titleUpdated")

  private val plantsListAdapter: JsonAdapter<List<FeedUpsertPlantCard>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeedUpsertPlantCard::class.java),
      emptySet(), "plants")

  private val imagesListAdapter: JsonAdapter<List<FeedPostAttachmentImage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FeedPostAttachmentImage::class.java), emptySet(), "images")

  private val mentionsListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "mentions")

  override fun fromJson(reader: JsonReader): UpdatePost {
    var title: String? = null
    var titleUpdated: Boolean? = null
    var body: String? = null
    var bodyUpdated: Boolean? = null
    var plants: List<FeedUpsertPlantCard>? = null
    var images: List<FeedPostAttachmentImage>? = null
    var mentions: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Explicit nulls are accepted and leave the property null, unlike the required keys in the
        // other adapters, and a repeated key keeps its last value.
        0 -> title = stringAdapter.fromJson(reader)
        1 -> titleUpdated = booleanAdapter.fromJson(reader)
        2 -> body = stringAdapter.fromJson(reader)
        3 -> bodyUpdated = booleanAdapter.fromJson(reader)
        4 -> plants = plantsListAdapter.fromJson(reader)
        5 -> images = imagesListAdapter.fromJson(reader)
        6 -> mentions = mentionsListAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdatePost(
        title = title,
        titleUpdated = titleUpdated,
        body = body,
        bodyUpdated = bodyUpdated,
        plants = plants,
        images = images,
        mentions = mentions
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePost?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties go through their adapters too, so whether a key with a null value appears in
    // the output depends on the writer's null-serialization setting.
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("title_updated")
    booleanAdapter.toJson(writer, value_.titleUpdated)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("body_updated")
    booleanAdapter.toJson(writer, value_.bodyUpdated)
    writer.name("plants")
    plantsListAdapter.toJson(writer, value_.plants)
    writer.name("images")
    imagesListAdapter.toJson(writer, value_.images)
    writer.name("mentions")
    mentionsListAdapter.toJson(writer, value_.mentions)
    writer.endObject()
  }

  /**
   * 32 = 21 + 10 + 1, the length of the finished string.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UpdatePost").append(')')
    }
}

/*
 * Reads and writes MediaResponse as a JSON object with a single integer key, media_id. fromJson
 * loops over the names, keeping the last media_id seen and skipping any other key; the value must
 * be present and non-null. toJson writes that one key.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 */
class MediaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MediaResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("media_id")

  private val mediaIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "mediaID")

  override fun fromJson(reader: JsonReader): MediaResponse {
    var mediaID: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields 0 for media_id, the only option, and -1 for every other name.
      when (reader.selectName(options)) {
        0 -> {
          // media_id
          mediaID = mediaIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaID",
              "media_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MediaResponse(
        mediaID = mediaID ?: throw Util.missingProperty("mediaID", "media_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MediaResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("media_id")
    mediaIdAdapter.toJson(writer, value.mediaID)
    writer.endObject()
  }

  /**
   * The capacity is 35, not 34, because MediaResponse has 13 characters: 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MediaResponse").append(')') }
}

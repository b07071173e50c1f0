/*
 * Reads and writes MediaRequest as a JSON object with the string keys source and image_data, and
 * one String adapter serves both fields because they share a type. fromJson accepts the keys in
 * any order, skips unknown keys, and fails if either key is null or absent. toJson writes source,
 * then image_data.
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
class MediaRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MediaRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("source", "image_data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "source")

  override fun fromJson(reader: JsonReader): MediaRequest {
    var source: String? = null
    var imageData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // source
          source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
              "source", reader)
        }
        1 -> {
          // image_data
          imageData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageData",
              "image_data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject, so {"source":"x"} is read to its end and then raises
    // JsonDataException for image_data.
    return MediaRequest(
        source = source ?: throw Util.missingProperty("source", "source", reader),
        imageData = imageData ?: throw Util.missingProperty("imageData", "image_data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MediaRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.name("image_data")
    stringAdapter.toJson(writer, value.imageData)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length: 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MediaRequest").append(')') }
}

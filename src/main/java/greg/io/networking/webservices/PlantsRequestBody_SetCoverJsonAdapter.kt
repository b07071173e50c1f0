/*
 * Converts SetCover to and from a JSON object whose single member, "media_id", is a required
 * string. Parsing throws when that member is null or absent and ignores any other member.
 */
package greg.io.networking.webservices

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class PlantsRequestBody_SetCoverJsonAdapter(
  registry: Moshi
) : JsonAdapter<PlantsRequestBody.SetCover>() {
  /**
   * Index 0 of these options is the media_id branch in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("media_id")

  val mediaIdAdapter: JsonAdapter<String> =
      registry.adapter(String::class.java, emptySet(), "mediaId")

  override fun fromJson(reader: JsonReader): PlantsRequestBody.SetCover {
    var mediaId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mediaId = mediaIdAdapter.fromJson(reader)
          if (mediaId == null) {
            throw Util.unexpectedNull("mediaId", "media_id", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlantsRequestBody.SetCover(
        mediaId = mediaId ?: throw Util.missingProperty("mediaId", "media_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlantsRequestBody.SetCover?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("media_id")
    mediaIdAdapter.toJson(writer, value_.mediaId)
    writer.endObject()
  }

  /**
   * This text only labels the adapter in logs and errors. The argument to buildString is just the
   * builder's starting capacity.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PlantsRequestBody.SetCover")
    append(')') }
}

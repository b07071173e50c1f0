/*
 * Reads and writes PostLoginRequest as a JSON object with one required timezone string. fromJson
 * scans the keys through an options table and skips unknown ones. It enforces non-null in two
 * places: an explicit null value fails at once, and a missing key fails only when the object is
 * built after the loop.
 */
package greg.io.models.user

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostLoginRequest>() {
  private val options: Options = Options.of("timezone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timezone")

  override fun fromJson(reader: JsonReader): PostLoginRequest {
    // This local is nullable only as a sentinel: null after the loop means no timezone key was
    // read.
    var timezone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the timezone key appears twice, the later value overwrites the earlier one.
        0 -> timezone = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timezone", "timezone", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostLoginRequest(
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: PostLoginRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timezone")
    stringAdapter.toJson(writer, value.timezone)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PostLoginRequest").append(')') }
}

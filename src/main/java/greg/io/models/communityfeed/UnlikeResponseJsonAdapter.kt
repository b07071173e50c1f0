/*
 * Reads and writes UnlikeResponse as a JSON object with one boolean key, success, which must be
 * present and non-null. Other keys are skipped, and a null value cannot be written.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnlikeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnlikeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  /**
   * Asks for the primitive boolean type rather than the boxed one, which matches the non-null
   * success property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  override fun fromJson(reader: JsonReader): UnlikeResponse {
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated success key keeps its last value, and a null value stops parsing with an
        // error that names success.
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only after the whole object is read, so a key that never appeared is
    // reported as missing rather than null.
    return UnlikeResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnlikeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }

  /**
   * 36 = 21 + 14 + 1, the exact length of the built string.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UnlikeResponse").append(')')
    }
}

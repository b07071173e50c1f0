/*
 * Reads and writes LikeResponse as a JSON object with a single integer key, success, using Moshi's
 * primitive int adapter. Other keys are skipped on read, and a missing or null success fails the
 * read.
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
class LikeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LikeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  /**
   * Int::class.javaPrimitiveType is the JVM int class, so the !! always succeeds.
   */
  private val successAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "success")

  override fun fromJson(reader: JsonReader): LikeResponse {
    var success: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // success
          success = successAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName then skipValue drops both halves of an unknown pair, so
          // {"success":1,"extra":[2]} yields success 1.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LikeResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LikeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    successAdapter.toJson(writer, value.success)
    writer.endObject()
  }

  /**
   * The capacity matches the built string exactly: 21 characters of prefix, 12 for the name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LikeResponse").append(')') }
}

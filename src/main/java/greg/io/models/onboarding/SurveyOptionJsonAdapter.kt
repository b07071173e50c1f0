/*
 * Converts SurveyOption to and from JSON, with both fields mandatory. fromJson scans the object's
 * keys and rejects a JSON null for either field at once. It skips keys it does not know, and after
 * endObject it reports whichever field never appeared. toJson writes label and then sort_index,
 * and it refuses a null value.
 */
package greg.io.models.onboarding

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SurveyOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "sort_index")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sortIndex")

  /**
   * Capacity 34 fits exactly: 21 prefix characters, 12 for SurveyOption and 1 for ')'.
   */
  override fun toString(): String =
      buildString(34) {
        append("GeneratedJsonAdapter(").append("SurveyOption").append(')')
      }

  override fun fromJson(reader: JsonReader): SurveyOption {
    var label: String? = null
    var sortIndex: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys are not rejected; a later occurrence overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        1 -> sortIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortIndex",
            "sort_index", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SurveyOption(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        sortIndex = sortIndex ?: throw Util.missingProperty("sortIndex", "sort_index", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SurveyOption?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("sort_index")
    intAdapter.toJson(writer, value_.sortIndex)
    writer.endObject()
  }
}

/*
 * Converts a TagResponse to and from a JSON object whose one required key, results, holds a list
 * of TagDetails handled by an adapter taken from the given Moshi. Reading fails when results is
 * absent or null and skips unknown keys, and writing needs a non-null value.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TagResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TagResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val tagDetailsListAdapter: JsonAdapter<List<TagDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagDetails::class.java), emptySet(),
      "results")

  override fun fromJson(reader: JsonReader): TagResponse {
    var results: List<TagDetails>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If results appears more than once, the later list overwrites the earlier one, and an
        // explicit JSON null fails at once.
        0 -> results = tagDetailsListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("results", "results", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TagResponse(
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TagResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    tagDetailsListAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  /**
   * 33 is the exact length of the result: 21 for the prefix, 11 for TagResponse and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TagResponse").append(')')
    }
}

/*
 * Converts CommunityTag to and from a JSON object with the keys name and display_name, both
 * optional. fromJson fills whichever keys appear, skips the rest and leaves the missing ones null.
 * toJson writes both keys in that order.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CommunityTagJsonAdapter(moshi: Moshi) : JsonAdapter<CommunityTag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "display_name")

  /**
   * One nullable String adapter is shared by both fields because they have the same type and
   * nullability.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tagName")

  /**
   * 34 = 21 prefix characters + 12 for CommunityTag + 1 for ')'.
   */
  override fun toString(): String =
      buildString(34) {
        append("GeneratedJsonAdapter(").append("CommunityTag").append(')')
      }

  override fun fromJson(reader: JsonReader): CommunityTag {
    var tagName: String? = null
    var displayName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tagName = stringAdapter.fromJson(reader)
        1 -> displayName = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommunityTag(
        tagName = tagName,
        displayName = displayName
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommunityTag?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The JSON key is name even though the Kotlin property is tagName; renaming only one side
    // breaks the round trip.
    writer.name("name")
    stringAdapter.toJson(writer, value_.tagName)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.endObject()
  }
}

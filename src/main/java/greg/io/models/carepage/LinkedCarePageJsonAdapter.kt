/*
 * Maps LinkedCarePage to and from a JSON object with two required string keys, type and title,
 * through one shared string adapter. fromJson skips unknown keys and throws if either key is null
 * or absent. toJson writes type and then title.
 */
package greg.io.models.carepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkedCarePageJsonAdapter(moshi: Moshi) : JsonAdapter<LinkedCarePage>() {
  /**
   * Index 0 is type and 1 is title, as the when branches expect.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * The capacity 36 is 21 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("LinkedCarePage").append(')') }

  override fun fromJson(reader: JsonReader): LinkedCarePage {
    reader.beginObject()
    var type: String? = null
    var title: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unmatched name stays unconsumed after selectName, so it is skipped along with its
          // value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
      }
    }
    reader.endObject()

    // Both checks run after endObject, so an object holding only a title fails naming type.
    if(type == null) throw Util.missingProperty("type", "type", reader)
    if(title == null) throw Util.missingProperty("title", "title", reader)

    return LinkedCarePage(
      type = type,
      title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: LinkedCarePage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}

/*
 * Converts PopupComplyDto to and from a JSON object with the required string keys id and state.
 * fromJson collects both in any order, skipping unknown names. It throws if either value is JSON
 * null or if either key never appears before the object ends. toJson writes id first, then state.
 * For example, {"state":"x","id":"7"} yields id 7 and state x despite the reversed order.
 */
package greg.io.models.popups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.String

public class PopupComplyDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PopupComplyDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): PopupComplyDto {
    var id: String? = null
    var state: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull reports both the property name and the JSON name, which are the same here
        // because the keys match the property names.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PopupComplyDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, popupComplyDto: PopupComplyDto?) {
    if (popupComplyDto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, popupComplyDto.id)
    writer.name("state")
    stringAdapter.toJson(writer, popupComplyDto.state)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PopupComplyDto").append(')') }
}

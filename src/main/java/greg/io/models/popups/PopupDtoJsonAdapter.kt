/*
 * Converts PopupDto to and from a JSON object with four required members: id and type as strings,
 * can_dismiss as a boolean and sort_index as an integer. fromJson reads them in any order into
 * nullable locals, skips unknown names, and throws when a value is JSON null or a key is absent.
 * Tracing {"id":"a","type":"t","can_dismiss":true,"sort_index":2,"extra":1}, selectName yields 0,
 * 1, 2, 3 and then -1, so extra is skipped and PopupDto(a, t, true, 2) is built.
 */
package greg.io.models.popups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.Boolean
import kotlin.Int
import kotlin.String

public class PopupDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PopupDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "can_dismiss",
      "sort_index")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * javaPrimitiveType requests the primitive boolean and int adapters, matching the non-null
   * canDismiss and sortIndex properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "canDismiss")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "sortIndex")

  public override fun fromJson(reader: JsonReader): PopupDto {
    var id: String? = null
    var type: String? = null
    var canDismiss: Boolean? = null
    var sortIndex: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // Error messages name both the property and its snake_case key, such as canDismiss and
        // can_dismiss, so a failure can be traced in either the model or the payload.
        2 -> canDismiss = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canDismiss",
            "can_dismiss", reader)
        3 -> sortIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortIndex",
            "sort_index", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PopupDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        canDismiss = canDismiss ?: throw Util.missingProperty("canDismiss", "can_dismiss", reader),
        sortIndex = sortIndex ?: throw Util.missingProperty("sortIndex", "sort_index", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, popupDto: PopupDto?) {
    if (popupDto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, popupDto.id)
    writer.name("type")
    stringAdapter.toJson(writer, popupDto.type)
    writer.name("can_dismiss")
    booleanAdapter.toJson(writer, popupDto.canDismiss)
    writer.name("sort_index")
    intAdapter.toJson(writer, popupDto.sortIndex)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PopupDto").append(')') }
}

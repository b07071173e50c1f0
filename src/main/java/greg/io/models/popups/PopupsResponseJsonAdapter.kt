/*
 * Converts PopupsResponse to and from a JSON object whose required popups key holds an array. The
 * array goes to a list adapter, which reads each element with the PopupDto adapter, so one
 * malformed popup fails the whole response. fromJson throws if popups is JSON null or absent. An
 * empty array is accepted and gives an empty list.
 */
package greg.io.models.popups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.List

public class PopupsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PopupsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("popups")

  /**
   * Types.newParameterizedType builds the List<PopupDto> type at runtime, since a plain class
   * literal cannot express the element type.
   */
  private val popupDtoListAdapter: JsonAdapter<List<PopupDto>> =
      moshi.adapter<List<PopupDto>>(Types.newParameterizedType(List::class.java,
      PopupDto::class.java), emptySet(), "popups")

  public override fun fromJson(reader: JsonReader): PopupsResponse {
    var popups: List<PopupDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> popups = popupDtoListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popups",
            "popups", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PopupsResponse(
        popups = popups ?: throw Util.missingProperty("popups", "popups", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, popupsResponse: PopupsResponse?) {
    if (popupsResponse == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("popups")
    popupDtoListAdapter.toJson(writer, popupsResponse.popups)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PopupsResponse").append(')') }
}

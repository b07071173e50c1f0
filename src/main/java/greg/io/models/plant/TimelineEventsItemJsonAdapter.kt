/*
 * Reads and writes TimelineEventsItem as a JSON object with title and entries keys. The title uses
 * a nullable string adapter, and entries is delegated to the Moshi instance's adapter for a list
 * of EntryDetails. With no defaults declared, a missing key leaves its field null and the
 * constructor is always called directly. Unknown keys are skipped, and toJson writes both keys in
 * fixed order.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TimelineEventsItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimelineEventsItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "entries")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfEntryDetailsAdapter: JsonAdapter<List<EntryDetails>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, EntryDetails::class.java),
      emptySet(), "entries")

  public override fun fromJson(reader: JsonReader): TimelineEventsItem {
    var title: String? = null
    var entries: List<EntryDetails>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        // Each element is parsed by the EntryDetails adapter that Moshi resolves; this class does
        // not see the element fields.
        1 -> entries = listOfEntryDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimelineEventsItem(
        title = title,
        entries = entries,
    )
  }

  /**
   * Throws on null instead of emitting a JSON null; nullSafe provides that behaviour.
   */
  public override fun toJson(writer: JsonWriter, value_: TimelineEventsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("entries")
    listOfEntryDetailsAdapter.toJson(writer, value_.entries)
    writer.endObject()
  }

  /**
   * The capacity of 40 is 21 plus 18 for "TimelineEventsItem" plus 1.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TimelineEventsItem").append(')')
    }
}

/*
 * Reads and writes SunshineSummary as a JSON object with title, subtitle and today keys. One
 * nullable string adapter serves all three fields. Because none of the fields has a default,
 * absent keys simply stay null and the constructor is called directly, with no mask. Unknown keys
 * are skipped, a repeated key keeps its last value, and toJson always emits all three keys in that
 * order.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SunshineSummaryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SunshineSummary>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "today")

  /**
   * The "title" argument only names the first field that requested the adapter; the same instance
   * also reads subtitle and today.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): SunshineSummary {
    var title: String? = null
    var subtitle: String? = null
    var today: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> subtitle = stringAdapter.fromJson(reader)
        2 -> today = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SunshineSummary(
        title = title,
        subtitle = subtitle,
        today = today,
    )
  }

  /**
   * Rejects null rather than writing it; callers needing nullable output wrap this adapter with
   * nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: SunshineSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("today")
    stringAdapter.toJson(writer, value_.today)
    writer.endObject()
  }

  /**
   * The capacity of 37 is 21 plus 15 for "SunshineSummary" plus 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SunshineSummary").append(')')
    }
}

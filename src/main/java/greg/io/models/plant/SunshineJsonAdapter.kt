/*
 * Reads and writes Sunshine as a JSON object with summary and data keys. Neither constructor
 * parameter has a default, so there is no mask: a missing key leaves its local at null, and the
 * constructor is always called directly. The summary is delegated to whatever SunshineSummary
 * adapter the Moshi instance supplies, and data is read as a list of maps with boxed Double
 * values. Unknown keys are skipped, and toJson writes both keys in order.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SunshineJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Sunshine>() {
  private val options: JsonReader.Options = JsonReader.Options.of("summary", "data")

  private val summaryAdapter: JsonAdapter<SunshineSummary?> =
      moshi.adapter(SunshineSummary::class.java, emptySet(), "summary")

  /**
   * The nested parameterized type mirrors List<Map<String, Double>>; using the boxed Double
   * matches the declared element type of the map values.
   */
  private val listOfMapAdapter: JsonAdapter<List<Map<String, Double>>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java,
      Double::class.javaObjectType)), emptySet(), "data")

  public override fun fromJson(reader: JsonReader): Sunshine {
    var summary: SunshineSummary? = null
    var `data`: List<Map<String, Double>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> summary = summaryAdapter.fromJson(reader)
        1 -> `data` = listOfMapAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    return Sunshine(
        summary = summary,
        data = data,
    )
  }

  /**
   * Throws on null instead of writing a JSON null; nullSafe provides that behaviour.
   */
  public override fun toJson(writer: JsonWriter, value_: Sunshine?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("summary")
    summaryAdapter.toJson(writer, value_.summary)
    writer.name("data")
    listOfMapAdapter.toJson(writer, value_.`data`)
    writer.endObject()
  }

  /**
   * The capacity of 30 is 21 plus 8 for "Sunshine" plus 1 for ")".
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Sunshine").append(')')
    }
}

/*
 * Converts BatchesResponseV2 to and from JSON, handing each field to a child adapter looked up
 * once in the constructor. fromJson accepts keys in any order, matches them by index against
 * options and skips unknown ones. Only count is checked, both for a JSON null and, after
 * endObject, for absence; the other three fields stay null when missing. toJson writes the four
 * keys in declaration order.
 */
package greg.io.models.plant

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class BatchesResponseV2JsonAdapter(moshi: Moshi) : JsonAdapter<BatchesResponseV2>() {
  /**
   * Positions 0 to 3 correspond to the branches in fromJson, so the two lists must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "weather", "sunshine",
      "plants")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  private val weatherAdapter: JsonAdapter<Weather?> = moshi.adapter(Weather::class.java, emptySet(),
      "weather")

  private val sunshineAdapter: JsonAdapter<Sunshine?> = moshi.adapter(Sunshine::class.java,
      emptySet(), "sunshine")

  /**
   * A JSON null and a missing plants key both leave plants null, unlike an empty array, which
   * gives an empty list.
   */
  private val listOfPlantDtoV2Adapter: JsonAdapter<List<PlantDtoV2>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlantDtoV2::class.java),
      emptySet(), "plants")

  /**
   * 39 = 21 prefix characters + 17 for the type name + 1 for ')'.
   */
  override fun toString(): String =
      buildString(39) {
        append("GeneratedJsonAdapter(").append("BatchesResponseV2").append(')')
      }

  override fun fromJson(reader: JsonReader): BatchesResponseV2 {
    var count: Int? = null
    var weather: Weather? = null
    var sunshine: Sunshine? = null
    var plants: List<PlantDtoV2>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> weather = weatherAdapter.fromJson(reader)
        2 -> sunshine = sunshineAdapter.fromJson(reader)
        3 -> plants = listOfPlantDtoV2Adapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BatchesResponseV2(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        weather = weather,
        sunshine = sunshine,
        plants = plants
    )
  }

  override fun toJson(writer: JsonWriter, value_: BatchesResponseV2?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    // A null weather or sunshine still has its name written; whether the writer keeps the null or
    // drops the key depends on its serializeNulls setting.
    writer.name("weather")
    weatherAdapter.toJson(writer, value_.weather)
    writer.name("sunshine")
    sunshineAdapter.toJson(writer, value_.sunshine)
    writer.name("plants")
    listOfPlantDtoV2Adapter.toJson(writer, value_.plants)
    writer.endObject()
  }
}

/*
 * Converts WeatherSectionItem to and from a JSON object holding the single optional key
 * is_healthy. fromJson skips every other member and leaves isHealthy null when the key is missing
 * or holds JSON null, so an empty object {} still produces an item. toJson writes is_healthy on
 * every call, passes the possibly null flag to the boxed Boolean adapter, and rejects a null item.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.Boolean

public class WeatherSectionItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WeatherSectionItem>() {
  /**
   * Only one name is known, so selectName returns 0 for is_healthy and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_healthy")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
      emptySet(), "isHealthy")

  public override fun fromJson(reader: JsonReader): WeatherSectionItem {
    var isHealthy: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isHealthy = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WeatherSectionItem(
        isHealthy = isHealthy
    )
  }

  public override fun toJson(writer: JsonWriter, weatherSectionItem: WeatherSectionItem?) {
    if (weatherSectionItem == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_healthy")
    booleanAdapter.toJson(writer, weatherSectionItem.isHealthy)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("WeatherSectionItem").append(')') }
}

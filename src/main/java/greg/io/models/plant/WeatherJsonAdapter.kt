/*
 * Converts Weather to and from a JSON object of six nested WeatherEntry members plus a freezing
 * flag. Every property is optional: fromJson leaves a local null when its key is absent or holds
 * JSON null, and it makes no missing-property checks before building the result. Nested objects go
 * to the shared WeatherEntry adapter, so that adapter's required label and value still apply
 * inside each one. toJson emits all seven keys on every call.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.Boolean

public class WeatherJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Weather>() {
  /**
   * Indices 0 to 5 feed the WeatherEntry locals and index 6 feeds the flag. The JSON key freezing
   * differs from the property name isFreezing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conditions", "location",
      "humidity", "sunlight", "clouds", "temperature", "freezing")

  private val weatherEntryAdapter: JsonAdapter<WeatherEntry> =
      moshi.adapter<WeatherEntry>(WeatherEntry::class.java, emptySet(), "conditions")

  /**
   * javaObjectType asks for the boxed Boolean, so the nullable isFreezing can be read and written.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
      emptySet(), "isFreezing")

  public override fun fromJson(reader: JsonReader): Weather {
    var conditions: WeatherEntry? = null
    var location: WeatherEntry? = null
    var humidity: WeatherEntry? = null
    var sunlight: WeatherEntry? = null
    var clouds: WeatherEntry? = null
    var temperature: WeatherEntry? = null
    var isFreezing: Boolean? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one. For example, with two
    // temperature members only the second is kept.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> conditions = weatherEntryAdapter.fromJson(reader)
        1 -> location = weatherEntryAdapter.fromJson(reader)
        2 -> humidity = weatherEntryAdapter.fromJson(reader)
        3 -> sunlight = weatherEntryAdapter.fromJson(reader)
        4 -> clouds = weatherEntryAdapter.fromJson(reader)
        5 -> temperature = weatherEntryAdapter.fromJson(reader)
        6 -> isFreezing = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Weather(
        conditions = conditions,
        location = location,
        humidity = humidity,
        sunlight = sunlight,
        clouds = clouds,
        temperature = temperature,
        isFreezing = isFreezing
    )
  }

  public override fun toJson(writer: JsonWriter, weather: Weather?) {
    if (weather == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conditions")
    weatherEntryAdapter.toJson(writer, weather.conditions)
    writer.name("location")
    weatherEntryAdapter.toJson(writer, weather.location)
    writer.name("humidity")
    weatherEntryAdapter.toJson(writer, weather.humidity)
    writer.name("sunlight")
    weatherEntryAdapter.toJson(writer, weather.sunlight)
    writer.name("clouds")
    weatherEntryAdapter.toJson(writer, weather.clouds)
    writer.name("temperature")
    weatherEntryAdapter.toJson(writer, weather.temperature)
    writer.name("freezing")
    booleanAdapter.toJson(writer, weather.isFreezing)
    writer.endObject()
  }

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Weather").append(')') }
}

/*
 * Converts WeatherEntry to and from a JSON object with two required string members. fromJson reads
 * the members in any order into nullable locals, skipping unknown names, and builds the entity
 * only after the object closes. A JSON null or an absent key both end in an exception. toJson
 * writes the two keys in a fixed order, and one string adapter serves both properties.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.String

/**
 * Reads and writes WeatherEntry as an object with "label" and "value" keys.
 */
public class WeatherEntryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WeatherEntry>() {
  /**
   * selectName returns an index into this list, so the when branches in fromJson depend on label
   * being 0 and value being 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "label")

  public override fun fromJson(reader: JsonReader): WeatherEntry {
    var label: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WeatherEntry(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        value = value_ ?: throw Util.missingProperty("value", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WeatherEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length: 21 characters of prefix, 12 of the type name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WeatherEntry").append(')') }
}

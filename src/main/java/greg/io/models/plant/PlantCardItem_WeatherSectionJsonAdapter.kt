/*
 * Converts a PlantCardItem.WeatherSection to and from a JSON object with a required is_paywalled
 * boolean and an optional items list of WeatherSectionItem. fromJson loops over the object's keys,
 * matches each by its index in options and skips unknown ones, and it constructs the section only
 * once the object is closed. toJson writes the two keys back in a fixed order.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlantCardItem_WeatherSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlantCardItem.WeatherSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_paywalled", "items")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPaywalled")

  private val listAdapter: JsonAdapter<List<WeatherSectionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WeatherSectionItem::class.java),
      emptySet(), "items")

  /**
   * 50 is 21 + 28 + 1, the exact length of the text appended below.
   */
  override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter("); append("PlantCardItem.WeatherSection"); append(')') }

  override fun fromJson(reader: JsonReader): PlantCardItem.WeatherSection {
    var isPaywalled: Boolean? = null
    var items: List<WeatherSectionItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val temp_isPaywalled = booleanAdapter.fromJson(reader)
          isPaywalled = temp_isPaywalled ?: throw Util.unexpectedNull("isPaywalled", "is_paywalled",
            reader)
        }
        1 -> items = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlantCardItem.WeatherSection(
      isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "is_paywalled",
        reader),
      items = items
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlantCardItem.WeatherSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_paywalled")
    booleanAdapter.toJson(writer, value_.isPaywalled)
    writer.name("items")
    listAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}

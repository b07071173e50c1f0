/*
 * Reads and writes a PlantCardItem.TaxonomySection as a JSON object with an is_paywalled boolean
 * and an items list of SpeciesInfoItem. Both adapters come from Moshi once, in the constructor,
 * and serve fromJson and toJson alike. fromJson matches keys by their index in options and builds
 * the section only after the closing brace.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlantCardItem_TaxonomySectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlantCardItem.TaxonomySection>() {
  /**
   * selectName returns an index into this list: 0 for is_paywalled, 1 for items, and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_paywalled", "items")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPaywalled")

  private val listAdapter: JsonAdapter<List<SpeciesInfoItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SpeciesInfoItem::class.java),
      emptySet(), "items")

  /**
   * 51 is the exact length of the result: 21 characters of prefix, 29 of type name, plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter("); append("PlantCardItem.TaxonomySection"); append(')') }

  override fun fromJson(reader: JsonReader): PlantCardItem.TaxonomySection {
    var isPaywalled: Boolean? = null
    var items: List<SpeciesInfoItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
        {
          val temp_isPaywalled = booleanAdapter.fromJson(reader)
          // An explicit null fails here, while a key that never appears fails below with
          // missingProperty instead. If a key repeats, its last value wins.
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
    return PlantCardItem.TaxonomySection(
      isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "is_paywalled",
        reader),
      items = items
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlantCardItem.TaxonomySection?) {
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

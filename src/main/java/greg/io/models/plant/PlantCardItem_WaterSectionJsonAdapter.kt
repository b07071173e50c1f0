/*
 * Serializes a PlantCardItem.WaterSection as a JSON object with a required is_paywalled boolean,
 * an optional care_page_type string and an optional items list of WaterSectionItem. The three
 * adapters are built once from Moshi and shared by both directions. fromJson gathers fields in any
 * key order and constructs the section after the closing brace, and toJson writes the keys back in
 * the order of options.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlantCardItem_WaterSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlantCardItem.WaterSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_paywalled", "care_page_type",
      "items")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPaywalled")

  /**
   * Unlike the boolean, this value may be null: a null or absent care_page_type simply leaves
   * carePageType null, with no error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "carePageType")

  private val listAdapter: JsonAdapter<List<WaterSectionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WaterSectionItem::class.java),
      emptySet(), "items")

  /**
   * 48 matches the result length: 21 for the prefix, 26 for PlantCardItem.WaterSection and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter("); append("PlantCardItem.WaterSection"); append(')') }

  override fun fromJson(reader: JsonReader): PlantCardItem.WaterSection {
    var isPaywalled: Boolean? = null
    var carePageType: String? = null
    var items: List<WaterSectionItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val temp_isPaywalled = booleanAdapter.fromJson(reader)
          isPaywalled = temp_isPaywalled ?: throw Util.unexpectedNull("isPaywalled", "is_paywalled",
            reader)
        }
        1 -> carePageType = nullableStringAdapter.fromJson(reader)
        2 -> items = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlantCardItem.WaterSection(
      isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "is_paywalled",
        reader),
      carePageType = carePageType,
      items = items
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlantCardItem.WaterSection?) {
    // Callers that may pass null must wrap this adapter with nullSafe(), which handles null before
    // this check is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_paywalled")
    booleanAdapter.toJson(writer, value_.isPaywalled)
    writer.name("care_page_type")
    nullableStringAdapter.toJson(writer, value_.carePageType)
    writer.name("items")
    listAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}

/*
 * Maps a PlantCardItem.TipsSection to and from a JSON object with two required booleans,
 * is_paywalled and is_eligible, and an optional items list of TipsItem. One Boolean adapter serves
 * both flags, and the list adapter handles items. fromJson reads keys in any order, rejects a null
 * or absent flag, and only then constructs the section, while toJson writes the three keys in the
 * order listed in options.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlantCardItem_TipsSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlantCardItem.TipsSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_paywalled", "is_eligible",
      "items")

  /**
   * This adapter also reads and writes is_eligible, even though the lookup is labelled
   * isPaywalled.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPaywalled")

  private val listAdapter: JsonAdapter<List<TipsItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TipsItem::class.java), emptySet(),
      "items")

  /**
   * 47 is the exact length: 21 for GeneratedJsonAdapter( plus 25 for the type name plus 1.
   */
  override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter("); append("PlantCardItem.TipsSection"); append(')') }

  override fun fromJson(reader: JsonReader): PlantCardItem.TipsSection {
    var isPaywalled: Boolean? = null
    var isEligible: Boolean? = null
    var items: List<TipsItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val temp_isPaywalled = booleanAdapter.fromJson(reader)
          isPaywalled = temp_isPaywalled ?: throw Util.unexpectedNull("isPaywalled", "is_paywalled",
            reader)
        }
        1 -> {
          val temp_isEligible = booleanAdapter.fromJson(reader)
          // The same rule holds as for is_paywalled: a JSON null here throws at once, while a
          // missing key throws missingProperty after endObject.
          isEligible = temp_isEligible ?: throw Util.unexpectedNull("isEligible", "is_eligible",
            reader)
        }
        2 -> items = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlantCardItem.TipsSection(
      isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "is_paywalled",
        reader),
      isEligible = isEligible ?: throw Util.missingProperty("isEligible", "is_eligible", reader),
      items = items
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlantCardItem.TipsSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_paywalled")
    booleanAdapter.toJson(writer, value_.isPaywalled)
    writer.name("is_eligible")
    booleanAdapter.toJson(writer, value_.isEligible)
    writer.name("items")
    listAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}

/*
 * Converts a PlantCardItem.TimelineEventsSection to and from a JSON object whose is_paywalled
 * boolean is required and whose items list of TimelineEventsItem is optional. Adapters are
 * resolved from Moshi in the constructor and reused on every call. fromJson collects fields in any
 * key order before constructing the section, and toJson emits them in a fixed order.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlantCardItem_TimelineEventsSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlantCardItem.TimelineEventsSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_paywalled", "items")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPaywalled")

  private val listAdapter: JsonAdapter<List<TimelineEventsItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimelineEventsItem::class.java),
      emptySet(), "items")

  /**
   * 57 is 21 for the prefix, 35 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(57) { append("GeneratedJsonAdapter("); append("PlantCardItem.TimelineEventsSection"); append(')') }

  override fun fromJson(reader: JsonReader): PlantCardItem.TimelineEventsSection {
    var isPaywalled: Boolean? = null
    var items: List<TimelineEventsItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val temp_isPaywalled = booleanAdapter.fromJson(reader)
          isPaywalled = temp_isPaywalled ?: throw Util.unexpectedNull("isPaywalled", "is_paywalled",
            reader)
        }
        // There is no null check here: an absent items key leaves null, and whatever the list
        // adapter returns goes straight to the constructor.
        1 -> items = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed so that the reader lands on the next name rather than on this
          // key's value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlantCardItem.TimelineEventsSection(
      isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "is_paywalled",
        reader),
      items = items
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlantCardItem.TimelineEventsSection?) {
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

/*
 * Converts FeedMeta to and from a JSON object with the keys item_type, flavor, title and icon.
 * itemTypeAdapter serves the three required strings and iconAdapter serves the optional icon.
 * fromJson gathers values by their index in options, skips unknown keys, and checks the required
 * ones only at the end. toJson writes the four keys in a fixed order.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class FeedMetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedMeta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("item_type",
      "flavor", "title", "icon")

  private val itemTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "itemType")

  private val iconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("FeedMeta").append(')') }

  override fun fromJson(reader: JsonReader): FeedMeta {
    reader.beginObject()
    var itemType: String? = null
    var flavor: String? = null
    var title: String? = null
    var icon: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> itemType = itemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType",
            "item_type", reader)
        1 -> flavor = itemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flavor", "flavor", reader)
        2 -> title = itemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // icon is the only field that may be absent or null, and either way it stays null.
        3 -> icon = iconAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // sectionType is not passed here, so every decoded FeedMeta starts with its default null, and
    // no JSON key can set it.
    return FeedMeta(
        itemType = itemType ?: throw Util.missingProperty("itemType", "item_type", reader),
        flavor = flavor ?: throw Util.missingProperty("flavor", "flavor", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value: FeedMeta?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // sectionType is never written, so a round trip through this adapter drops any value set on
    // it.
    writer.beginObject()
    writer.name("item_type")
    itemTypeAdapter.toJson(writer, value.itemType)
    writer.name("flavor")
    itemTypeAdapter.toJson(writer, value.flavor)
    writer.name("title")
    itemTypeAdapter.toJson(writer, value.title)
    writer.name("icon")
    iconAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}

/*
 * Converts GuidesItem to and from a JSON object using the key table in options. fromJson collects
 * each recognised value into a local, skips unknown keys, and after endObject calls the
 * constructor with named arguments. Six properties must be present and non-null, while
 * ux_overrides may be absent or null. Because GuidesItem declares no default values, no bit mask
 * or reflective constructor is involved. toJson writes all seven keys in the same order.
 */
package greg.io.models.plant

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GuidesItemJsonAdapter(moshi: Moshi) : JsonAdapter<GuidesItem>() {
  /**
   * The position in this list is the selectName result handled by the matching when branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "sort_index", "icon_url",
      "short_icon_url", "attribute", "value", "ux_overrides")

  /**
   * Used for all five String properties; the name argument only labels it.
   */
  private val guideTypeAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "guideType")

  private val sortIndexAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "sortIndex")

  private val uxOverridesAdapter: JsonAdapter<UxOverrides?> =
      moshi.adapter(UxOverrides::class.java, emptySet(), "uxOverrides")

  /**
   * 32 is the length of "GeneratedJsonAdapter(GuidesItem)".
   */
  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter").append('(').
      append("GuidesItem").append(')') }

  override fun fromJson(reader: JsonReader): GuidesItem {
    reader.beginObject()
    var guideType: String? = null
    var sortIndex: Int? = null
    var iconUrl: String? = null
    var shortIconUrl: String? = null
    var attribute: String? = null
    var value: String? = null
    var uxOverrides: UxOverrides? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null throws unexpectedNull here, while a key that never appears is caught after
        // the loop by missingProperty; a repeated key overwrites the earlier value.
        0 -> guideType = guideTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guideType",
            "type", reader)
        1 -> sortIndex = sortIndexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortIndex",
            "sort_index", reader)
        2 -> iconUrl = guideTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
            "icon_url", reader)
        3 -> shortIconUrl = guideTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "shortIconUrl", "short_icon_url", reader)
        4 -> attribute = guideTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attribute",
            "attribute", reader)
        5 -> value = guideTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        // No null check here, because uxOverrides is nullable.
        6 -> uxOverrides = uxOverridesAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return GuidesItem(
      guideType = guideType ?: throw Util.missingProperty("guideType", "type", reader),
      sortIndex = sortIndex ?: throw Util.missingProperty("sortIndex", "sort_index", reader),
      iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon_url", reader),
      shortIconUrl = shortIconUrl ?: throw Util.missingProperty("shortIconUrl", "short_icon_url",
          reader),
      attribute = attribute ?: throw Util.missingProperty("attribute", "attribute", reader),
      value = value ?: throw Util.missingProperty("value__", "value", reader),
      uxOverrides = uxOverrides
    )
  }

  override fun toJson(writer: JsonWriter, value: GuidesItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    guideTypeAdapter.toJson(writer, value.guideType)
    writer.name("sort_index")
    sortIndexAdapter.toJson(writer, value.sortIndex)
    writer.name("icon_url")
    guideTypeAdapter.toJson(writer, value.iconUrl)
    writer.name("short_icon_url")
    guideTypeAdapter.toJson(writer, value.shortIconUrl)
    writer.name("attribute")
    guideTypeAdapter.toJson(writer, value.attribute)
    writer.name("value")
    guideTypeAdapter.toJson(writer, value.value)
    writer.name("ux_overrides")
    uxOverridesAdapter.toJson(writer, value.uxOverrides)
    writer.endObject()
  }
}

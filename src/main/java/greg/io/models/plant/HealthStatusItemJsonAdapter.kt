/*
 * Converts HealthStatusItem to and from JSON. Every property is nullable and has no default, so
 * fromJson needs no presence tracking. A key that is missing or null leaves its property null,
 * unknown keys are skipped, and the constructor is called directly once the object ends.
 * titleAdapter serves all three String properties. toJson always writes all four keys and passes
 * null values to the adapters.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HealthStatusItemJsonAdapter(moshi: Moshi) : JsonAdapter<HealthStatusItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_healthy", "title",
      "cta_text", "cta_type")

  private val isHealthyAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isHealthy")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * 38 is the length of "GeneratedJsonAdapter(HealthStatusItem)".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter").append('(').append("HealthStatusItem").append(')') }

  override fun fromJson(reader: JsonReader): HealthStatusItem {
    reader.beginObject()
    var isHealthy: Boolean? = null
    var title: String? = null
    var ctaText: String? = null
    var ctaType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // The boxed Boolean adapter lets is_healthy: null decode to null.
        0 -> isHealthy = isHealthyAdapter.fromJson(reader)
        1 -> title = titleAdapter.fromJson(reader)
        2 -> ctaText = titleAdapter.fromJson(reader)
        3 -> ctaType = titleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return HealthStatusItem(
      isHealthy = isHealthy,
      title = title,
      ctaText = ctaText,
      ctaType = ctaType)
  }

  override fun toJson(writer: JsonWriter, value: HealthStatusItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_healthy")
    isHealthyAdapter.toJson(writer, value.isHealthy)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("cta_text")
    titleAdapter.toJson(writer, value.ctaText)
    writer.name("cta_type")
    titleAdapter.toJson(writer, value.ctaType)
    writer.endObject()
  }
}

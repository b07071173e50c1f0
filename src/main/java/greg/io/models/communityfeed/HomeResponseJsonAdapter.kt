/*
 * Reads and writes HomeResponse as a JSON object with keys cta and default_cta, handing each value
 * to a CTA adapter fetched from Moshi once, at construction. fromJson gathers fields into locals
 * in any key order and builds the object only after endObject. toJson always writes both keys in a
 * fixed order.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 */
class HomeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeResponse>() {
  /**
   * selectName returns each name's position in this list, so 0 is cta and 1 is default_cta;
   * reordering the list means renumbering the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cta", "default_cta")

  private val ctaAdapter: JsonAdapter<CTA> = moshi.adapter<CTA>(CTA::class.java, emptySet(), "cta")

  private val defaultCtaAdapter: JsonAdapter<CTA?> =
      moshi.adapter<CTA?>(CTA::class.java, emptySet(), "defaultCta")

  override fun fromJson(reader: JsonReader): HomeResponse {
    var cta: CTA? = null
    var defaultCta: CTA? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // cta
          cta = ctaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cta", "cta",
              reader)
        }
        1 -> {
          // default_cta
          defaultCta = defaultCtaAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // cta is required: if it is absent, a JsonDataException is raised here, and an explicit null
    // already failed in branch 0. default_cta simply stays null when absent, and a repeated key
    // keeps its last value.
    return HomeResponse(
        cta = cta ?: throw Util.missingProperty("cta", "cta", reader),
        defaultCta = defaultCta
    )
  }

  override fun toJson(writer: JsonWriter, value: HomeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cta")
    ctaAdapter.toJson(writer, value.cta)
    writer.name("default_cta")
    defaultCtaAdapter.toJson(writer, value.defaultCta)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("HomeResponse").append(')') }
}

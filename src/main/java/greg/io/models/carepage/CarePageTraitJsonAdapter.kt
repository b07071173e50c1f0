/*
 * Reads and writes CarePageTrait as a JSON object with two required keys, icon and title. fromJson
 * scans keys by their index in options and skips unknown ones. It throws if either value is null
 * or missing. toJson writes icon and then title through the same two delegate adapters.
 */
package greg.io.models.carepage

import greg.io.models.util.RichMedia
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarePageTraitJsonAdapter(moshi: Moshi) :
    JsonAdapter<CarePageTrait>() {
  /**
   * Index 0 is icon and 1 is title, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "title")

  private val richMediaAdapter: JsonAdapter<RichMedia> = moshi.adapter(RichMedia::class.java,
      emptySet(), "icon")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * The capacity 35 is the label length: 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("CarePageTrait").append(')') }

  override fun fromJson(reader: JsonReader): CarePageTrait {
    reader.beginObject()
    var icon: RichMedia? = null
    var title: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unmatched name is not consumed by selectName, hence skipName before skipValue.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          icon = richMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
              "icon", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
      }
    }
    reader.endObject()

    // Runs after endObject, so an object holding only a title fails here naming icon.
    if(icon == null) throw Util.missingProperty("icon", "icon", reader)
    if(title == null) throw Util.missingProperty("title", "title", reader)

    return CarePageTrait(
      icon = icon,
      title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarePageTrait?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    richMediaAdapter.toJson(writer, value_.icon)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}

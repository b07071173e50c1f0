/*
 * Maps ExternalContentPage to and from a JSON object whose five keys are all required. One string
 * adapter handles the four text fields and a RichMedia adapter handles the thumbnail. fromJson
 * matches keys by index and skips unknown names, and a repeated key keeps its last value. A null
 * value throws immediately, and an absent key throws once the object is closed. toJson writes the
 * five keys in the same order as the options table.
 */
package greg.io.models.carepage

import greg.io.models.util.RichMedia
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExternalContentPageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExternalContentPage>() {
  /**
   * The key order sets the indexes 0 to 4 used by the when branches; thumbnail is index 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("header_html", "title",
      "content_type", "thumbnail", "link")

  /**
   * One string adapter serves four of the five fields: header_html, title, content_type and link.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "headerHtml")

  private val richMediaAdapter: JsonAdapter<RichMedia> = moshi.adapter(RichMedia::class.java,
      emptySet(), "thumbnail")

  /**
   * The capacity 41 is 21 + 19 + 1, the exact label length.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("ExternalContentPage").append(')') }

  override fun fromJson(reader: JsonReader): ExternalContentPage {
    reader.beginObject()
    var headerHtml: String? = null
    var title: String? = null
    var contentType: String? = null
    var thumbnail: RichMedia? = null
    var link: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returned -1 without consuming the name, so both the name and its value are
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Each required branch throws as soon as a value is null, before the rest of the object
          // is read.
          headerHtml = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerHtml",
              "header_html", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        2 -> {
          contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
              "content_type", reader)
        }
        3 -> {
          thumbnail = richMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
              "thumbnail", reader)
        }
        4 -> {
          link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
              "link", reader)
        }
      }
    }
    reader.endObject()

    // Checks run in declaration order after the whole object is consumed, so when both title and
    // link are absent the error names title.
    if(headerHtml == null) throw Util.missingProperty("headerHtml", "header_html", reader)
    if(title == null) throw Util.missingProperty("title", "title", reader)
    if(contentType == null) throw Util.missingProperty("contentType", "content_type", reader)
    if(thumbnail == null) throw Util.missingProperty("thumbnail", "thumbnail", reader)
    if(link == null) throw Util.missingProperty("link", "link", reader)

    return ExternalContentPage(
      headerHtml = headerHtml,
      title = title,
      contentType = contentType,
      thumbnail = thumbnail,
      link = link
    )
  }

  /**
   * A null value is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ExternalContentPage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header_html")
    stringAdapter.toJson(writer, value_.headerHtml)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content_type")
    stringAdapter.toJson(writer, value_.contentType)
    writer.name("thumbnail")
    richMediaAdapter.toJson(writer, value_.thumbnail)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}

/*
 * Converts InvitationInfo to and from a JSON object with nine string keys. fromJson reads keys in
 * any order and skips unknown ones. title, subtitle, body_text and media_url must be present and
 * non-null, while the five color keys may be absent or null. Required fields are checked in two
 * places: a null value fails as soon as it is read, and an absent key fails when the object is
 * built after endObject. toJson writes all nine keys in declaration order.
 */
package greg.io.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvitationInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InvitationInfo>() {
  /**
   * selectName returns an index into this list, and each when branch in fromJson is tied to that
   * index, so names must stay in this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "body_text",
      "media_url", "bg_color", "button_color", "button_text_color", "text_color",
      "secondary_text_color")

  /**
   * Both adapters request the same String type; the difference between required and optional
   * fields lies only in how fromJson treats a null result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "bgColor")

  override fun fromJson(reader: JsonReader): InvitationInfo {
    var title: String? = null
    var subtitle: String? = null
    var bodyText: String? = null
    var mediaUrl: String? = null
    var bgColor: String? = null
    var buttonColor: String? = null
    var buttonTextColor: String? = null
    var textColor: String? = null
    var secondaryTextColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON such as {"title":null} throws right here, naming property title and key title,
          // before any later keys are read.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)

        }
        1 -> {
          subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
              "subtitle", reader)
        }
        2 -> {
          bodyText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bodyText",
              "body_text", reader)
        }
        3 -> {
          mediaUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaUrl",
              "media_url", reader)
        }
        // Color keys accept JSON null and overwrite earlier values, so a later "bg_color":null
        // clears a color read before it.
        4 -> {
          bgColor = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          buttonColor = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          buttonTextColor = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          textColor = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          secondaryTextColor = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // The missingProperty checks run in argument order, so if both title and media_url are absent
    // the error reports title.
    return InvitationInfo(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        bodyText = bodyText ?: throw Util.missingProperty("bodyText", "body_text", reader),
        mediaUrl = mediaUrl ?: throw Util.missingProperty("mediaUrl", "media_url", reader),
        bgColor = bgColor,
        buttonColor = buttonColor,
        buttonTextColor = buttonTextColor,
        textColor = textColor,
        secondaryTextColor = secondaryTextColor
    )
  }

  /**
   * A null input throws before beginObject, leaving the writer untouched.
   */
  override fun toJson(writer: JsonWriter, value: InvitationInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("body_text")
    stringAdapter.toJson(writer, value.bodyText)
    writer.name("media_url")
    stringAdapter.toJson(writer, value.mediaUrl)
    writer.name("bg_color")
    nullableStringAdapter.toJson(writer, value.bgColor)
    writer.name("button_color")
    nullableStringAdapter.toJson(writer, value.buttonColor)
    writer.name("button_text_color")
    nullableStringAdapter.toJson(writer, value.buttonTextColor)
    writer.name("text_color")
    nullableStringAdapter.toJson(writer, value.textColor)
    writer.name("secondary_text_color")
    nullableStringAdapter.toJson(writer, value.secondaryTextColor)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"InvitationInfo"})"
}

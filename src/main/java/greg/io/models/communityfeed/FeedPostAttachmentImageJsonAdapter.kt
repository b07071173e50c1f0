/*
 * Converts FeedPostAttachmentImage to and from JSON with the keys id, sort_index and url. fromJson
 * records in a bit mask whether url appeared. It then calls the ordinary constructor when url was
 * present, or a reflected constructor that takes the mask when url was absent, so that the class's
 * own default for url applies. That constructor is cached in constructorRef after its first
 * lookup.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class FeedPostAttachmentImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedPostAttachmentImage>() {
  @Volatile
  private var constructorRef: Constructor<FeedPostAttachmentImage>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "sort_index", "url")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val sortIndexAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "sortIndex")

  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FeedPostAttachmentImage").append(')') }

  override fun fromJson(reader: JsonReader): FeedPostAttachmentImage {
    reader.beginObject()
    // Bit 2 stays set while "url" is absent, so its default value is used.
    var mask = -1
    var id: String? = null
    var sortIndex: Int? = null
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> sortIndex = sortIndexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortIndex",
            "sort_index", reader)
        // An explicit "url": null still clears the bit, so it counts as present and takes the
        // direct path with url null.
        2 -> {
          url = urlAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 4.inv() is -5, the mask with only bit 2 cleared. For example,
    // {"id":"a","sort_index":1,"url":"u"} leaves mask at -5 and calls the constructor directly,
    // while without "url" mask stays -1 and the reflected path runs.
    if (mask == 4.inv()) {
      return FeedPostAttachmentImage(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          sortIndex = sortIndex ?: throw Util.missingProperty("sortIndex", "sort_index", reader),
          url = url
      )
    }
    // Defaulted parameters are missing: go through the synthetic defaults constructor.
    val constructor = constructorRef ?: FeedPostAttachmentImage::class.java.getDeclaredConstructor(
        String::class.java, Int::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The mask follows the three values and null fills the marker slot; id and sortIndex are still
    // checked, so a missing required key throws missingProperty before newInstance runs.
    return constructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        sortIndex ?: throw Util.missingProperty("sortIndex", "sort_index", reader),
        url,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: FeedPostAttachmentImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("sort_index")
    sortIndexAdapter.toJson(writer, value.sortIndex)
    writer.name("url")
    urlAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}

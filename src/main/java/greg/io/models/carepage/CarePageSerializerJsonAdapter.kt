/*
 * Converts between JSON objects and CarePageSerializer values through Moshi, mapping snake_case
 * keys such as header_media onto the Kotlin properties. The constructor asks the supplied Moshi
 * instance for one delegate adapter per value type, and both fromJson and toJson route every field
 * through those delegates. Reading walks the object once and dispatches each key by its index in
 * the options table. It then checks that all ten required fields arrived before building the
 * value. Header, next_page and prev_page are the only fields allowed to end up null, and writing
 * emits all thirteen keys in one fixed order.
 */
package greg.io.models.carepage

import greg.io.models.util.RichMedia
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CarePageSerializerJsonAdapter(moshi: Moshi) :
    JsonAdapter<CarePageSerializer>() {
  /**
   * Key order here fixes the indexes selectName returns in fromJson, so adding or reordering a key
   * means renumbering the when branches; is_paywall_active, for example, is index 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "trait", "header_media", "thumbnail", "title", "header", "body_html", "is_paywall_active",
      "is_header_media_paywalled", "faqs", "linked_pages", "next_page", "prev_page")

  /**
   * Shared by type, title and body_html; each call site turns a null result into an error itself.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val carePageTraitAdapter: JsonAdapter<CarePageTrait> =
      moshi.adapter(CarePageTrait::class.java, emptySet(), "trait")

  /**
   * Serves both header_media and thumbnail.
   */
  private val richMediaAdapter: JsonAdapter<RichMedia> = moshi.adapter(RichMedia::class.java,
      emptySet(), "headerMedia")

  /**
   * Used only for header, the single string field whose null is kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "header")

  /**
   * Serves both paywall flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isPaywallActive")

  private val listOfCarePageQuestionAdapter:
      JsonAdapter<List<CarePageQuestion>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, CarePageQuestion::class.java), emptySet(), "faqs")

  private val listOfExternalContentPageAdapter:
      JsonAdapter<List<ExternalContentPage>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, ExternalContentPage::class.java), emptySet(), "linkedPages")

  /**
   * Serves both next_page and prev_page.
   */
  private val nullableLinkedCarePageAdapter: JsonAdapter<LinkedCarePage?> =
      moshi.adapter(LinkedCarePage::class.java, emptySet(), "nextPage")

  /**
   * The capacity 40 equals the label length: 21 for the prefix, 18 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("CarePageSerializer").append(')') }

  /**
   * Throws instead of returning partial data: a required key holding null fails at once, and a
   * required key never seen fails after the object closes.
   */
  override fun fromJson(reader: JsonReader): CarePageSerializer {
    reader.beginObject()
    // Every local starts null, so null after the loop means the key never appeared.
    var type: String? = null
    var trait: CarePageTrait? = null
    var headerMedia: RichMedia? = null
    var thumbnail: RichMedia? = null
    var title: String? = null
    var header: String? = null
    var bodyHtml: String? = null
    var isPaywallActive: Boolean? = null
    var isHeaderMediaPaywalled: Boolean? = null
    var faqs: List<CarePageQuestion>? = null
    var linkedPages: List<ExternalContentPage>? = null
    var nextPage: LinkedCarePage? = null
    var prevPage: LinkedCarePage? = null
    // A repeated key overwrites its earlier value, so {"title":"a","title":"b"} yields title b.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // When selectName returns -1 it has not consumed the name, so both the name and its
          // value are skipped to leave the reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        1 -> {
          trait = carePageTraitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trait",
              "trait", reader)
        }
        2 -> {
          headerMedia = richMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerMedia",
              "header_media", reader)
        }
        3 -> {
          thumbnail = richMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
              "thumbnail", reader)
        }
        4 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        // No null check here: header stays null when the key is absent or its value is null.
        5 -> header = nullableStringAdapter.fromJson(reader)
        6 -> {
          bodyHtml = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bodyHtml",
              "body_html", reader)
        }
        7 -> {
          isPaywallActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaywallActive",
              "is_paywall_active", reader)
        }
        8 -> {
          isHeaderMediaPaywalled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isHeaderMediaPaywalled", "is_header_media_paywalled", reader)
        }
        9 -> {
          faqs = listOfCarePageQuestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("faqs",
              "faqs", reader)
        }
        10 -> {
          linkedPages = listOfExternalContentPageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "linkedPages", "linked_pages", reader)
        }
        // Like header, an absent or null neighbour page just stays null.
        11 -> nextPage = nullableLinkedCarePageAdapter.fromJson(reader)
        12 -> prevPage = nullableLinkedCarePageAdapter.fromJson(reader)
      }
    }
    // The checks below run only after the whole object is read, and they run in declaration order,
    // so a payload lacking both type and title reports type.
    reader.endObject()

    if(type == null) throw Util.missingProperty("type", "type", reader)
    if(trait == null) throw Util.missingProperty("trait", "trait", reader)
    if(headerMedia == null) throw Util.missingProperty("headerMedia", "header_media", reader)
    if(thumbnail == null) throw Util.missingProperty("thumbnail", "thumbnail", reader)
    if(title == null) throw Util.missingProperty("title", "title", reader)
    if(bodyHtml == null) throw Util.missingProperty("bodyHtml", "body_html", reader)
    if(isPaywallActive == null) throw Util.missingProperty("isPaywallActive",
        "is_paywall_active", reader)
    if(isHeaderMediaPaywalled == null) throw Util.missingProperty("isHeaderMediaPaywalled",
        "is_header_media_paywalled", reader)
    if(faqs == null) throw Util.missingProperty("faqs", "faqs", reader)
    if(linkedPages == null) throw Util.missingProperty("linkedPages", "linked_pages", reader)

    // The null checks above let Kotlin smart-cast these locals to the non-null parameter types.
    return CarePageSerializer(
      type = type,
      trait = trait,
      headerMedia = headerMedia,
      thumbnail = thumbnail,
      title = title,
      header = header,
      bodyHtml = bodyHtml,
      isPaywallActive = isPaywallActive,
      isHeaderMediaPaywalled = isHeaderMediaPaywalled,
      faqs = faqs,
      linkedPages = linkedPages,
      nextPage = nextPage,
      prevPage = prevPage
    )
  }

  /**
   * Writes keys in the same order as the options table, using the same delegates that fromJson
   * reads with.
   */
  override fun toJson(writer: JsonWriter, value_: CarePageSerializer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("trait")
    carePageTraitAdapter.toJson(writer, value_.trait)
    writer.name("header_media")
    richMediaAdapter.toJson(writer, value_.headerMedia)
    writer.name("thumbnail")
    richMediaAdapter.toJson(writer, value_.thumbnail)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("header")
    nullableStringAdapter.toJson(writer, value_.header)
    writer.name("body_html")
    stringAdapter.toJson(writer, value_.bodyHtml)
    writer.name("is_paywall_active")
    booleanAdapter.toJson(writer, value_.isPaywallActive)
    writer.name("is_header_media_paywalled")
    booleanAdapter.toJson(writer, value_.isHeaderMediaPaywalled)
    writer.name("faqs")
    listOfCarePageQuestionAdapter.toJson(writer, value_.faqs)
    writer.name("linked_pages")
    listOfExternalContentPageAdapter.toJson(writer, value_.linkedPages)
    writer.name("next_page")
    nullableLinkedCarePageAdapter.toJson(writer, value_.nextPage)
    writer.name("prev_page")
    nullableLinkedCarePageAdapter.toJson(writer, value_.prevPage)
    writer.endObject()
  }
}

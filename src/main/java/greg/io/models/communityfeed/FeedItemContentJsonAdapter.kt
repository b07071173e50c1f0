/*
 * Reads and writes FeedItemContent as a JSON object with five optional keys. fromJson matches each
 * key by its index in options and stores the decoded value in a nullable local. It skips keys it
 * does not recognise and builds the result after endObject, without throwing for a missing key or
 * a null. toJson writes the five keys in the same fixed order. The Moshi instance supplies one
 * adapter for each distinct type at construction: strings, image lists, plant-card lists and
 * string lists.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FeedItemContentJsonAdapter(moshi: Moshi) : JsonAdapter<FeedItemContent>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "body", "images", "plant_cards", "mentions")
    /**
     * One string adapter is shared by title and body; "title" is only the field name passed to the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "title")
    /**
     * Images and plant cards are decoded by whatever element adapters the Moshi instance has for
     * FeedPostAttachmentImage and FeedPostPlantCard.
     */
    private val listOfImageAdapter: JsonAdapter<List<FeedPostAttachmentImage?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FeedPostAttachmentImage::class.java),
        emptySet<Annotation>(), "images"
    )
    private val listOfPlantCardAdapter: JsonAdapter<List<FeedPostPlantCard?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FeedPostPlantCard::class.java),
        emptySet<Annotation>(), "plantCards"
    )
    private val listOfStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "mentions"
    )

    override fun fromJson(reader: JsonReader): FeedItemContent {
        reader.beginObject()
        var title: String? = null
        var body: String? = null
        var images: List<FeedPostAttachmentImage?>? = null
        var plantCards: List<FeedPostPlantCard?>? = null
        var mentions: List<String?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                // body reuses the same adapter as title, so both strings follow the same rules for
                // null.
                1 -> body = stringAdapter.fromJson(reader)
                2 -> images = listOfImageAdapter.fromJson(reader)
                3 -> plantCards = listOfPlantCardAdapter.fromJson(reader)
                4 -> mentions = listOfStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its whole value are skipped, including any nested object
                    // or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that are absent stay null. For example, {"title": "a", "extra": 1} becomes
        // FeedItemContent("a", null, null, null, null).
        return FeedItemContent(title, body, images, plantCards, mentions)
    }

    /**
     * Calling this with null throws; a nullable value must use nullSafe. Otherwise every key is
     * written, even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: FeedItemContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("images")
        listOfImageAdapter.toJson(writer, value_.images)
        writer.name("plant_cards")
        listOfPlantCardAdapter.toJson(writer, value_.plantCards)
        writer.name("mentions")
        listOfStringAdapter.toJson(writer, value_.mentions)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of the result: 20 characters for GeneratedJsonAdapter plus 17 for
        // (FeedItemContent).
        return buildString(37) {
            append("GeneratedJsonAdapter")
            append("(FeedItemContent)")
        }
    }
}

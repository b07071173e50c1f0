/*
 * Converts the nested FeedItemBodyRequest.FeedItemContent to and from a JSON object keyed title,
 * body, images, plant_cards and mentions. fromJson gathers each known key into a nullable local in
 * whatever order it arrives and skips unknown keys. It builds the content once the object ends,
 * and the title is the only field it checks for null or absence. toJson writes the same five names
 * in options order, handing each value to its typed adapter.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import greg.io.models.communityfeed.FeedPostAttachmentImage
import unnamed.FeedUpsertPlantCard

class FeedItemBodyRequest_FeedItemContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedItemBodyRequest.FeedItemContent>() {
    /**
     * The position of each name is the index selectName returns: title 0, body 1, images 2,
     * plant_cards 3, mentions 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "body",
        "images",
        "plant_cards",
        "mentions"
    )

    /**
     * Declared non-null, but the null check for title is made in fromJson, not by this adapter.
     */
    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * A separate nullable adapter, because body may be null or absent.
     */
    private val bodyAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "body")

    private val imagesAdapter: JsonAdapter<List<FeedPostAttachmentImage>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FeedPostAttachmentImage::class.java),
            emptySet(),
            "images"
        )

    /**
     * Looked up under the name plantCards; it reads and writes the snake_case key plant_cards.
     */
    private val plantCardsAdapter: JsonAdapter<List<FeedUpsertPlantCard>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FeedUpsertPlantCard::class.java),
            emptySet(),
            "plantCards"
        )

    private val mentionsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "mentions"
        )

    override fun fromJson(reader: JsonReader): FeedItemBodyRequest.FeedItemContent {
        var title: String? = null
        var body: String? = null
        var images: List<FeedPostAttachmentImage>? = null
        var plantCards: List<FeedUpsertPlantCard>? = null
        var mentions: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A title written as JSON null throws unexpectedNull at once. A title that never
                // appears throws missingProperty after the loop.
                0 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // A null body is stored as is, with no check.
                1 -> body = bodyAdapter.fromJson(reader)
                2 -> images = imagesAdapter.fromJson(reader)
                3 -> plantCards = plantCardsAdapter.fromJson(reader)
                4 -> mentions = mentionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their whole value, however deeply
                    // nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding title "t" and an extra key gives title "t", with every
        // other field null and the extra key ignored.
        return FeedItemBodyRequest.FeedItemContent(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            body = body,
            images = images,
            plantCards = plantCards,
            mentions = mentions
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedItemBodyRequest.FeedItemContent?) {
        if (value_ == null) {
            // Writing a null content throws. Wrap the adapter in nullSafe() to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("body")
        bodyAdapter.toJson(writer, value_.body)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        // The Kotlin property plantCards goes out under plant_cards, matching the key fromJson
        // reads at index 3.
        writer.name("plant_cards")
        plantCardsAdapter.toJson(writer, value_.plantCards)
        writer.name("mentions")
        mentionsAdapter.toJson(writer, value_.mentions)
        writer.endObject()
    }

    /**
     * The capacity 57 is 21 for the prefix, 35 for FeedItemBodyRequest.FeedItemContent and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        this.append("GeneratedJsonAdapter(")
        this.append("FeedItemBodyRequest.FeedItemContent")
        this.append(')')
    }
}

/*
 * Converts an UpdatePostBody to and from JSON, where all seven fields are optional and may be
 * null. fromJson fills locals as keys arrive, in any order, and leaves absent or null keys as
 * null. It builds the object once the JSON object ends and rejects no field for being missing.
 * toJson writes all seven names in a fixed order and hands each value, null or not, to its
 * adapter. One adapter per type serves the strings and another the booleans, while each list has
 * its own adapter.
 */
package greg.io.networking.webservices

import greg.io.models.communityfeed.FeedPostAttachmentImage
import unnamed.FeedUpsertPlantCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UpdatePostBodyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UpdatePostBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "title_updated",
            "body", "body_updated", "plants", "images", "mentions")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * javaObjectType asks for the boxed Boolean, whose adapter gives back null for a JSON null
     * instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "titleUpdated")
    /**
     * Types.newParameterizedType builds List<FeedUpsertPlantCard> at runtime, since a class
     * literal alone would lose the element type and Moshi could not pick the element adapter.
     */
    private val plantsAdapter: JsonAdapter<List<FeedUpsertPlantCard>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    FeedUpsertPlantCard::class.java), emptySet(), "plants")
    private val imagesAdapter: JsonAdapter<List<FeedPostAttachmentImage>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    FeedPostAttachmentImage::class.java), emptySet(), "images")
    private val mentionsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "mentions")

    override fun fromJson(reader: JsonReader): UpdatePostBody {
        var title: String? = null
        var titleUpdated: Boolean? = null
        var body: String? = null
        var bodyUpdated: Boolean? = null
        var plants: List<FeedUpsertPlantCard>? = null
        var images: List<FeedPostAttachmentImage>? = null
        var mentions: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No case checks for null: a JSON null just stores null, the same as leaving the
                // key out.
                0 -> title = stringAdapter.fromJson(reader)
                1 -> titleUpdated = booleanAdapter.fromJson(reader)
                2 -> body = stringAdapter.fromJson(reader)
                3 -> bodyUpdated = booleanAdapter.fromJson(reader)
                4 -> plants = plantsAdapter.fromJson(reader)
                5 -> images = imagesAdapter.fromJson(reader)
                6 -> mentions = mentionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Because every field is nullable, {} yields an UpdatePostBody with all seven fields null.
        return UpdatePostBody(
                title = title,
                titleUpdated = titleUpdated,
                body = body,
                bodyUpdated = bodyUpdated,
                plants = plants,
                images = images,
                mentions = mentions
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePostBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        // A null title still has its name written first; whether "title": null reaches the output
        // depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.title)
        writer.name("title_updated")
        booleanAdapter.toJson(writer, value_.titleUpdated)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("body_updated")
        booleanAdapter.toJson(writer, value_.bodyUpdated)
        writer.name("plants")
        plantsAdapter.toJson(writer, value_.plants)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("mentions")
        mentionsAdapter.toJson(writer, value_.mentions)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UpdatePostBody").append(')')
    }
}

/*
 * Converts CreatePostBody to and from a JSON object with eight keys, where each key's index in
 * options picks its branch in fromJson. Reading fills nullable locals in any key order and checks
 * the one required field, type, after the object closes. The nullable title adapter also reads and
 * writes body and privilege, while type has its own non-null adapter. Writing emits all eight
 * names in the same order as options.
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

class CreatePostBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatePostBody>() {
    /**
     * The positions are the case numbers in fromJson: title 0, type 1, body 2, mentions 3, images
     * 4, plants 5, private 6, privilege 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "type",
        "body",
        "mentions",
        "images",
        "plants",
        "private",
        "privilege"
    )

    /**
     * Shared by title, body and privilege, since all three are nullable strings.
     */
    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Differs from titleAdapter only in its declared non-null type; the null check itself is done
     * in fromJson.
     */
    private val typeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val mentionsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "mentions"
        )

    private val imagesAdapter: JsonAdapter<List<FeedPostAttachmentImage>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FeedPostAttachmentImage::class.java),
            emptySet(),
            "images"
        )

    /**
     * Looked up under the name plantCards, but it handles the JSON key plants.
     */
    private val plantsAdapter: JsonAdapter<List<FeedUpsertPlantCard>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FeedUpsertPlantCard::class.java),
            emptySet(),
            "plantCards"
        )

    /**
     * Asks for the boxed Boolean type so the private flag can be null. It serves the JSON key
     * private.
     */
    private val isPrivateAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPrivate")

    override fun fromJson(reader: JsonReader): CreatePostBody {
        var title: String? = null
        var type: String? = null
        var body: String? = null
        var mentions: List<String>? = null
        var images: List<FeedPostAttachmentImage>? = null
        var plants: List<FeedUpsertPlantCard>? = null
        var isPrivate: Boolean? = null
        var privilege: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                // type must be both present and non-null. A JSON null throws here, and an absent
                // key throws missingProperty after the loop.
                1 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                // body reuses the nullable title adapter, so a null body is kept rather than
                // rejected.
                2 -> body = titleAdapter.fromJson(reader)
                3 -> mentions = mentionsAdapter.fromJson(reader)
                4 -> images = imagesAdapter.fromJson(reader)
                5 -> plants = plantsAdapter.fromJson(reader)
                6 -> isPrivate = isPrivateAdapter.fromJson(reader)
                // privilege also goes through the nullable title adapter.
                7 -> privilege = titleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding type "x" and private true yields type "x", isPrivate
        // true, and every other field null.
        return CreatePostBody(
            title = title,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            body = body,
            mentions = mentions,
            images = images,
            plants = plants,
            isPrivate = isPrivate,
            privilege = privilege,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreatePostBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("body")
        titleAdapter.toJson(writer, value_.body)
        writer.name("mentions")
        mentionsAdapter.toJson(writer, value_.mentions)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("plants")
        plantsAdapter.toJson(writer, value_.plants)
        // The property isPrivate is written under the key private, the same key fromJson reads at
        // index 6.
        writer.name("private")
        isPrivateAdapter.toJson(writer, value_.isPrivate)
        writer.name("privilege")
        titleAdapter.toJson(writer, value_.privilege)
        writer.endObject()
    }

    /**
     * The capacity 36 is 21 for the prefix, 14 for CreatePostBody and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        this.append("GeneratedJsonAdapter(")
        this.append("CreatePostBody")
        this.append(')')
    }
}

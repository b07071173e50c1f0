/*
 * Reads and writes EditComment as a JSON object with the keys body, body_updated, mentions and
 * images. Every property is nullable, so fromJson never throws for a missing key or a JSON null.
 * In both cases it leaves the field null and always builds the result after endObject. toJson
 * names all four keys every time and passes even null values to the field adapters. Each field has
 * its own adapter, which the Moshi instance supplies once at construction.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EditCommentJsonAdapter(moshi: Moshi) : JsonAdapter<EditComment>() {

    /**
     * The index of each name matches its case in fromJson, so the order here and the order there
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body", "body_updated", "mentions", "images")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "body")
    /**
     * javaObjectType asks for the boxed Boolean, whose Moshi adapter accepts null, unlike the one
     * for primitive boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "bodyUpdated")
    /**
     * The Java type is List of String, while the Kotlin side declares the elements String?. A null
     * inside the array is therefore left to the adapter Moshi builds for this type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "mentions"
    )
    private val listOfImageAdapter: JsonAdapter<List<FeedPostAttachmentImage?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FeedPostAttachmentImage::class.java), emptySet<Annotation>(), "images"
    )

    override fun fromJson(reader: JsonReader): EditComment {
        reader.beginObject()
        var body: String? = null
        var bodyUpdated: Boolean? = null
        var mentions: List<String?>? = null
        var images: List<FeedPostAttachmentImage?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> body = stringAdapter.fromJson(reader)
                1 -> bodyUpdated = booleanAdapter.fromJson(reader)
                2 -> mentions = listOfStringAdapter.fromJson(reader)
                // Each element is decoded by whatever adapter the Moshi instance has for
                // FeedPostAttachmentImage.
                3 -> images = listOfImageAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed together with its value so that hasNext can move
                    // on to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appear stay null; for example, {"body": "hi"} becomes EditComment("hi",
        // null, null, null).
        return EditComment(body, bodyUpdated, mentions, images)
    }

    override fun toJson(writer: JsonWriter, value_: EditComment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("body_updated")
        booleanAdapter.toJson(writer, value_.bodyUpdated)
        writer.name("mentions")
        listOfStringAdapter.toJson(writer, value_.mentions)
        writer.name("images")
        listOfImageAdapter.toJson(writer, value_.images)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of the result: 20 characters for GeneratedJsonAdapter plus 13 for
        // (EditComment).
        return buildString(33) {
            append("GeneratedJsonAdapter")
            append("(EditComment)")
        }
    }
}

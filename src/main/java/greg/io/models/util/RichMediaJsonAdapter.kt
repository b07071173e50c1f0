/*
 * Converts RichMedia to and from a JSON object keyed content_url, thumbnail_url, type and id.
 * Reading matches each name, skips unknown ones, and throws when content_url or type is null or
 * absent, while thumbnail_url and id may be null or missing. No property has a default, so the
 * data class constructor is called directly. Writing emits all four names in a fixed order.
 */
package greg.io.models.util

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RichMediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RichMedia>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content_url", "thumbnail_url",
            "type", "id")

    /**
     * Serves both non-null String fields: content_url and type are read and written through this
     * one adapter.
     */
    private val contentUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "contentUrl")

    private val thumbnailUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "thumbnailUrl")

    /**
     * The boxed Integer type lets a JSON null id be read as null.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "id")

    override fun toString(): String = "GeneratedJsonAdapter(RichMedia)"

    override fun fromJson(reader: JsonReader): RichMedia {
        var contentUrl: String? = null
        var thumbnailUrl: String? = null
        var type: String? = null
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contentUrl = contentUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentUrl",
                            "content_url", reader)
                }
                1 -> {
                    thumbnailUrl = thumbnailUrlAdapter.fromJson(reader)
                }
                2 -> {
                    type = contentUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                }
                3 -> {
                    id = idAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing content_url or type throws here after the object is consumed; for example, input
        // with only content_url and id fails on type.
        return RichMedia(
                contentUrl = contentUrl ?: throw Util.missingProperty("contentUrl", "content_url",
                        reader),
                thumbnailUrl = thumbnailUrl,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                id = id
        )
    }

    /**
     * A null value throws; callers that need to write null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RichMedia?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }
        writer.beginObject()
        writer.name("content_url")
        contentUrlAdapter.toJson(writer, value_.contentUrl)
        writer.name("thumbnail_url")
        thumbnailUrlAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("type")
        contentUrlAdapter.toJson(writer, value_.type)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}

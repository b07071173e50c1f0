/*
 * Converts PlantGalleryMedia to and from a JSON object with Moshi. The constructor gets one
 * adapter per value type from the given Moshi, and fromJson and toJson both route each field
 * through them. fromJson collects fields into nullable locals as names arrive in any order and
 * skips unknown names. It checks required fields only after the closing brace.
 */
package greg.io.models.plant

import com.squareup.moshi.internal.Util
import java.time.Instant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PlantGalleryMediaJsonAdapter(moshi: Moshi) : JsonAdapter<PlantGalleryMedia>() {
    /**
     * List order fixes the indexes selectName returns, 0 for media_id to 5 for created_at, and the
     * when branches in fromJson depend on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
       "media_id",
        "url",
        "is_moment",
        "cover",
        "date",
        "created_at"
    )
    private val mediaIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "mediaId")

    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    private val isMomentAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isMoment")

    private val dateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

    private val createdAtAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "createdAt")

    /**
     * The reader must sit at an object's opening brace. A repeated key keeps its last value:
     * media_id 1 then media_id 2 gives mediaId 2.
     */
    override fun fromJson(reader: JsonReader): PlantGalleryMedia {
        var mediaId: Int? = null
        var url: String? = null
        var isMoment: Boolean? = null
        var cover: Boolean? = null
        var date: String? = null
        var createdAt: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mediaId = mediaIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mediaId", "media_id", reader)
                1 -> url = urlAdapter.fromJson(reader)
                2 -> isMoment = isMomentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isMoment", "is_moment", reader)
                // cover reuses the Boolean adapter built for isMoment, which works because both
                // are plain Booleans.
                3 -> cover = isMomentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cover", "cover", reader)
                4 -> date = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                5 -> createdAt = createdAtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips a nested object or array, so the loop resumes at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null on a required key has already thrown in the loop, while an absent key throws
        // here. url is null in both cases.
        return PlantGalleryMedia(
            mediaId = mediaId ?: throw Util.missingProperty("mediaId", "media_id", reader),
            url = url,
            isMoment = isMoment ?: throw Util.missingProperty("isMoment", "is_moment", reader),
            cover = cover ?: throw Util.missingProperty("cover", "cover", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
        )
    }

    /**
     * Writes all six names in options order. A null value_ is refused rather than written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: PlantGalleryMedia?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media_id")
        mediaIdAdapter.toJson(writer, value_.mediaId)
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.name("is_moment")
        isMomentAdapter.toJson(writer, value_.isMoment)
        writer.name("cover")
        isMomentAdapter.toJson(writer, value_.cover)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    /**
     * 39 is the result's exact length: 21 for GeneratedJsonAdapter(, 17 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PlantGalleryMedia").append(')')
    }
}

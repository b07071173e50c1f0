/*
 * Converts Report objects to and from JSON objects keyed by snake_case names, with a required type
 * and seven nullable fields. fromJson reads names in any order through options, sends each value
 * to one of three delegate adapters, and clears a bit in a mask for each optional field it sees.
 * When the object closes, the mask decides between a direct constructor call and a reflective call
 * to the Kotlin default-argument constructor, which is looked up once and cached. toJson writes
 * all eight names in a fixed order through the same delegates.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Report>() {
    /**
     * The order matters: selectName returns the index of the matched name in this list, and the
     * when branches 0 to 7 in fromJson depend on that order. A name that does not match gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "custom_reason",
            "profile_id", "post_id", "comment_id", "plant_id", "moment_id", "tag_id")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Shared by every nullable String field (custom_reason, post_id, comment_id, tag_id), not only
     * customReason.
     */
    private val customReasonAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "customReason")

    /**
     * Shared by the nullable Int fields profile_id, plant_id and moment_id. javaObjectType gives a
     * boxed Integer adapter, so a JSON null yields null instead of an error.
     */
    private val profileIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "profileId")

    /**
     * Holds the reflective default-argument constructor after its first lookup so later calls
     * reuse it. If two threads race on the first call, the lookup simply happens twice.
     */
    @Volatile
    private var constructorRef: Constructor<Report>? = null

    override fun fromJson(reader: JsonReader): Report {
        var type: String? = null
        var customReason: String? = null
        var profileId: Int? = null
        var postId: String? = null
        var commentId: String? = null
        var plantId: Int? = null
        var momentId: Int? = null
        var tagId: String? = null
        // One bit per constructor parameter that has a default; cleared when the value was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // type has no mask bit. A JSON null throws here, and an absent type throws after
                // the loop ends.
                0 -> {
                    type =
                            typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                                    "type", reader)
                }
                1 -> {
                    customReason = customReasonAdapter.fromJson(reader)
                    // Bits 1 to 7 follow the options order from custom_reason to tag_id. A
                    // duplicate name overwrites the earlier value and clears the same bit again.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    profileId = profileIdAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    postId = customReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    commentId = customReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    plantId = profileIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    momentId = profileIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    tagId = customReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Starting from -1 and clearing bits 1 to 7 (0xFE) gives 0xFFFFFF01, which is -255. For
        // example, an object with only type and post_id leaves mask0 at -1 and not 8, which is -9,
        // so the else branch runs.
        return if (mask0 == -255) {
            // Every parameter with a default was present, so the primary constructor is used.
            @Suppress("UNCHECKED_CAST")
            Report(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                customReason = customReason,
                profileId = profileId,
                postId = postId,
                commentId = commentId,
                plantId = plantId,
                momentId = momentId,
                tagId = tagId
            )
        } else {
            // These parameter types must match Report's synthetic constructor exactly: the eight
            // properties, then the Int mask, then the DefaultConstructorMarker. A mismatch throws
            // NoSuchMethodException.
            val localConstructor = this.constructorRef ?: Report::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each bit still set in mask0 makes the constructor use Report's own default for that
            // parameter instead of the null passed in. Absent fields therefore get defaults, while
            // explicit JSON nulls stay null.
            localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                customReason,
                profileId,
                postId,
                commentId,
                plantId,
                momentId,
                tagId,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Throws on a null Report instead of writing null. All eight names are written every time, but
     * Moshi's JsonWriter drops a null value together with its name unless serializeNulls is
     * enabled.
     */
    override fun toJson(writer: JsonWriter, value_: Report?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("custom_reason")
        customReasonAdapter.toJson(writer, value_.customReason)
        writer.name("profile_id")
        profileIdAdapter.toJson(writer, value_.profileId)
        writer.name("post_id")
        customReasonAdapter.toJson(writer, value_.postId)
        writer.name("comment_id")
        customReasonAdapter.toJson(writer, value_.commentId)
        writer.name("plant_id")
        profileIdAdapter.toJson(writer, value_.plantId)
        writer.name("moment_id")
        profileIdAdapter.toJson(writer, value_.momentId)
        writer.name("tag_id")
        customReasonAdapter.toJson(writer, value_.tagId)
        writer.endObject()
    }

    /**
     * The capacity of 28 is the exact length: 21 for GeneratedJsonAdapter( plus 6 for Report plus
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Report").append(')')
    }
}

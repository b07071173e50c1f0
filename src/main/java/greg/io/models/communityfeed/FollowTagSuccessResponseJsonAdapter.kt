/*
 * Converts FollowTagSuccessResponse to and from a JSON object with the keys tag, user_id and
 * success. Each value goes through a delegate for String, primitive Int or primitive Boolean,
 * obtained once from the Moshi instance. fromJson stores the values in nullable locals while
 * scanning, skips unknown keys and builds the response after endObject only if all three were
 * present. All three properties are required, and toJson writes them in the same order as the
 * options table.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FollowTagSuccessResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FollowTagSuccessResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("tag", "user_id", "success")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tag")

    /**
     * Int::class.java is the primitive int class, matching the non-null userId property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "userId")

    /**
     * Likewise, the primitive boolean class matches the required success flag.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("FollowTagSuccessResponse")
            .append(')')
    }


    override fun fromJson(reader: JsonReader): FollowTagSuccessResponse {
        var tag: String? = null
        var userId: Int? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tag = stringAdapter.fromJson(reader)
                    if (tag == null) {
                        throw unexpectedNull("tag", "tag", reader)
                    }
                }
                // user_id lands in the userId property, and a JSON null there fails at once with
                // unexpectedNull.
                1 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw unexpectedNull("userId", "user_id", reader)
                    }
                }
                2 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw unexpectedNull("success", "success", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Trace: {"tag":"ferns","user_id":3} ends the loop with success null, so the third ?:
        // throws missingProperty for success even though the other two values parsed.
        return FollowTagSuccessResponse(
            tag = tag ?: throw missingProperty("tag", "tag", reader),
            userId = userId ?: throw missingProperty("userId", "user_id",
                reader),
            success = success ?: throw missingProperty("success", "success",
                reader),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: FollowTagSuccessResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        stringAdapter.toJson(writer, `value`.tag)
        writer.name("user_id")
        intAdapter.toJson(writer, `value`.userId)
        writer.name("success")
        booleanAdapter.toJson(writer, `value`.success)
        writer.endObject()
    }
}

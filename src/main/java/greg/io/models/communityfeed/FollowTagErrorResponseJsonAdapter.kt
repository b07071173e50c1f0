/*
 * Reads and writes FollowTagErrorResponse, whose only property errorDetails travels under the JSON
 * key "error" as an array of TagErrorDetails. fromJson skips any other key and fails if "error" is
 * absent or null; toJson writes an object with just that key.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FollowTagErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FollowTagErrorResponse>() {
    /**
     * Single-entry table: "error" matches index 0, and any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val errorDetailsAdapter: JsonAdapter<List<TagErrorDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TagErrorDetails::class.java), emptySet(), "errorDetails")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FollowTagErrorResponse")
            .append(')')
    }


    override fun fromJson(reader: JsonReader): FollowTagErrorResponse {
        var errorDetails: List<TagErrorDetails>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the key appears twice, the second array replaces the first.
                    errorDetails = errorDetailsAdapter.fromJson(reader)
                    if (errorDetails == null) {
                        throw unexpectedNull("errorDetails", "error", reader)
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
        // An input of {} leaves errorDetails null and throws missingProperty, while {"error":[]}
        // succeeds with an empty list.
        return FollowTagErrorResponse(
            errorDetails = errorDetails ?: throw missingProperty("errorDetails",
                "error", reader),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: FollowTagErrorResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorDetailsAdapter.toJson(writer, `value`.errorDetails)
        writer.endObject()
    }
}

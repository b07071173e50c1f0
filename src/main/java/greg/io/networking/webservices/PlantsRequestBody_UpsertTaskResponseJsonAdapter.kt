/*
 * Converts PlantsRequestBody.UpsertTaskResponse to and from a JSON object whose single required
 * key is time_based_group. The value is decoded with a TimeBasedTaskGroup adapter obtained from
 * the supplied Moshi instance. An explicit null fails immediately with Util.unexpectedNull, and a
 * missing key fails with Util.missingProperty after the object closes. Unknown keys are skipped,
 * so extra fields in the response do not cause an error.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import greg.io.models.task.TimeBasedTaskGroup

class PlantsRequestBody_UpsertTaskResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlantsRequestBody.UpsertTaskResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "time_based_group"
    )

    private val timeBasedGroupAdapter: JsonAdapter<TimeBasedTaskGroup?> = moshi.adapter(
        TimeBasedTaskGroup::class.java,
        emptySet(),
        "timeBasedGroup"
    )

    /**
     * The capacity 58 equals 21 characters for the prefix, plus 36 for the class name, plus 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("PlantsRequestBody.UpsertTaskResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PlantsRequestBody.UpsertTaskResponse {
        reader.beginObject()
        var timeBasedGroup: TimeBasedTaskGroup? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If the key repeats, the last value wins, and each occurrence is null-checked
                    // on its own.
                    timeBasedGroup = timeBasedGroupAdapter.fromJson(reader)
                    if (timeBasedGroup == null) {
                        throw Util.unexpectedNull("timeBasedGroup", "time_based_group", reader)
                    }
                }

            }
        }
        reader.endObject()
        // This check runs after endObject, so the error is raised only once the whole object has
        // been read.
        return PlantsRequestBody.UpsertTaskResponse(
            timeBasedGroup = timeBasedGroup ?: throw Util.missingProperty(
                "timeBasedGroup",
                "time_based_group",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlantsRequestBody.UpsertTaskResponse?) {
        // Rejects a null value; nullSafe() is the route for writing nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time_based_group")
        this.timeBasedGroupAdapter.toJson(writer, value_.timeBasedGroup)
        writer.endObject()
    }
}

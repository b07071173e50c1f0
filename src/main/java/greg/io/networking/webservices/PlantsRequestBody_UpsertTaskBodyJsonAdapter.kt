/*
 * Converts PlantsRequestBody.UpsertTaskBody to and from JSON with keys task_type, attributes,
 * target_ts_local and requested_frequency_days. fromJson requires the first three keys to be
 * present and non-null, and it rejects a failing key at one of two points. An explicit JSON null
 * throws Util.unexpectedNull as soon as it is read, while a missing key throws
 * Util.missingProperty only after the object closes. requested_frequency_days may be absent or
 * null. toJson writes all four keys in that order.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import greg.io.models.task.TaskAttributes
import java.time.Instant

class PlantsRequestBody_UpsertTaskBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlantsRequestBody.UpsertTaskBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "task_type",
        "attributes",
        "target_ts_local",
        "requested_frequency_days"
    )

    /**
     * The declared type is nullable so that a JSON null can be caught and reported by name,
     * instead of being passed into the non-null taskType property.
     */
    private val taskTypeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "taskType"
    )

    private val attributesAdapter: JsonAdapter<TaskAttributes?> = moshi.adapter(
        TaskAttributes::class.java,
        emptySet(),
        "attributes"
    )

    private val targetTimestampLocalAdapter: JsonAdapter<Instant?> = moshi.adapter(
        Instant::class.java,
        emptySet(),
        "targetTimestampLocal"
    )

    /**
     * Uses the boxed Int type, so a JSON null decodes to null and is kept as it is.
     */
    private val requestedFrequencyDaysAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "requestedFrequencyDays"
    )

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("PlantsRequestBody.UpsertTaskBody").append(')')
    }

    override fun fromJson(reader: JsonReader): PlantsRequestBody.UpsertTaskBody {
        reader.beginObject()
        var taskType: String? = null
        var attributes: TaskAttributes? = null
        var targetTimestampLocal: Instant? = null
        var requestedFrequencyDays: Int? = null
        while (reader.hasNext()) {
            // Keys not listed in options return -1 and are skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    taskType = this.taskTypeAdapter.fromJson(reader)
                    if (taskType == null) {
                        // Fails on the null value itself, naming both the Kotlin property and the
                        // JSON key, before any later keys are read.
                        throw Util.unexpectedNull("taskType", "task_type", reader)
                    }
                }

                1 -> {
                    attributes = this.attributesAdapter.fromJson(reader)
                    if (attributes == null) {
                        throw Util.unexpectedNull("attributes", "attributes", reader)
                    }
                }

                2 -> {
                    targetTimestampLocal = this.targetTimestampLocalAdapter.fromJson(reader)
                    if (targetTimestampLocal == null) {
                        throw Util.unexpectedNull(
                            "targetTimestampLocal",
                            "target_ts_local",
                            reader
                        )
                    }
                }

                // No null check is made here, because this property accepts null and also accepts
                // an absent key.
                3 -> requestedFrequencyDays = this.requestedFrequencyDaysAdapter.fromJson(reader)
            }
        }
        reader.endObject()
       // The missing-key checks run in argument order, so if several required keys are absent, the
       // error names taskType first.
       return PlantsRequestBody.UpsertTaskBody(
            taskType = taskType ?: throw Util.missingProperty("taskType", "task_type", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
            targetTimestampLocal = targetTimestampLocal ?: throw Util.missingProperty(
                "targetTimestampLocal",
                "target_ts_local",
                reader
            ),
            requestedFrequencyDays = requestedFrequencyDays,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlantsRequestBody.UpsertTaskBody?) {
        if (value_ == null) {
            // Writing a null body directly is refused; nullSafe() must wrap this adapter for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("task_type")
        this.taskTypeAdapter.toJson(writer, value_.taskType)
        writer.name("attributes")
        this.attributesAdapter.toJson(writer, value_.attributes)
        writer.name("target_ts_local")
        this.targetTimestampLocalAdapter.toJson(writer, value_.targetTimestampLocal)
        writer.name("requested_frequency_days")
        this.requestedFrequencyDaysAdapter.toJson(writer, value_.requestedFrequencyDays)
        writer.endObject()
    }
}

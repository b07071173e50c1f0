/*
 * Converts CompletedTask to and from JSON with Moshi. fromJson reads keys in any order into local
 * nullable variables, matching each through the options table by index. Once the object closes, it
 * checks that every required string arrived and builds the record. toJson writes all four keys in
 * a fixed order, and one string adapter serves all three string fields.
 */
package greg.io.models.task

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompletedTaskJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompletedTask>() {
    /**
     * The positions here are the indices 0 to 3 used by the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "task_type", "action", "attributes")

    /**
     * A single adapter handles id, task_type and action; the "id" label only names the property in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val attributesAdapter: JsonAdapter<TaskAttributes?> =
        moshi.adapter<TaskAttributes?>(TaskAttributes::class.java, emptySet(), "attributes")

    override fun fromJson(reader: JsonReader): CompletedTask {
        var id: String? = null
        var taskType: String? = null
        var action: String? = null
        var attributes: TaskAttributes? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in any of the three string fields fails at once, with both the
                // Kotlin name and the JSON name in the error.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> taskType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskType", "task_type", reader)
                2 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                // attributes may be null or absent, and both cases give null.
                3 -> attributes = attributesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field that never appeared raises missingProperty here, after the whole
        // object has been read.
        return CompletedTask(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            taskType = taskType ?: throw Util.missingProperty("taskType", "task_type", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
            attributes = attributes,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CompletedTask?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("task_type")
        stringAdapter.toJson(writer, value.taskType)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CompletedTask)"
}

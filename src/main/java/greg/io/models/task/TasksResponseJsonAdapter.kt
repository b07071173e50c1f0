/*
 * Reads and writes a TasksResponse whose single key, time_based_groups, may be absent or null;
 * both cases leave timeBasedGroups null. Each group is read through the TimeBasedTaskGroup adapter
 * that Moshi resolves for the list's element type.
 */
package greg.io.models.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TasksResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TasksResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time_based_groups")
    private val groupsAdapter: JsonAdapter<List<TimeBasedTaskGroup>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    TimeBasedTaskGroup::class.java), emptySet(), "timeBasedGroups")

    override fun fromJson(reader: JsonReader): TasksResponse {
        var timeBasedGroups: List<TimeBasedTaskGroup>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a null value and a missing key both give a
                // response without groups, which the count functions treat as zero.
                0 -> timeBasedGroups = groupsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is thrown for a missing key, because the only field is nullable.
        return TasksResponse(timeBasedGroups = timeBasedGroups)
    }

    override fun toJson(writer: JsonWriter, value_: TasksResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time_based_groups")
        groupsAdapter.toJson(writer, value_.timeBasedGroups)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TasksResponse)"
}

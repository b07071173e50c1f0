/*
 * Reads and writes one TimeBasedTaskGroup.Section with key, title and tasks, all required and
 * non-null. fromJson gathers them in any order and skips unknown keys. After endObject it rejects
 * the object if any of the three is missing. toJson writes the three keys in a fixed order.
 */
package greg.io.models.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimeBasedTaskGroup_SectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeBasedTaskGroup.Section>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "title", "tasks")
    /**
     * One String adapter serves both key and title.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "key")
    /**
     * Each task in the list is read through the TaskItem adapter that Moshi supplies for the
     * element type.
     */
    private val tasksAdapter: JsonAdapter<List<TaskItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TaskItem::class.java),
                    emptySet(), "tasks")

    override fun fromJson(reader: JsonReader): TimeBasedTaskGroup.Section {
        var key: String? = null
        var title: String? = null
        var tasks: List<TaskItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("key", "key", reader)
                // The title reuses the key's adapter, and a null title throws just as a null key
                // does.
                1 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                // An empty tasks array is accepted and adds 0 to the task counts; only null is
                // rejected.
                2 -> tasks = tasksAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tasks", "tasks", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key, title or tasks that never appeared throws missingProperty, and the first missing
        // one in this order is the one reported.
        return TimeBasedTaskGroup.Section(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                tasks = tasks ?: throw Util.missingProperty("tasks", "tasks", reader)
        )
    }

    /**
     * A null section is rejected, and each of the three fields is written through the same
     * adapters used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: TimeBasedTaskGroup.Section?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("tasks")
        tasksAdapter.toJson(writer, value_.tasks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimeBasedTaskGroup.Section)"
}

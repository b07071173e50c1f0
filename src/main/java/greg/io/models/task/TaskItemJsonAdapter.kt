/*
 * Converts TaskItem to and from JSON with Moshi. Each property type gets one adapter, obtained
 * from the Moshi instance when this adapter is built, and the nullable and non-null string fields
 * share two string adapters. fromJson reads keys in any order into local nullable variables
 * through the options table. After the object closes, it throws for any required field that is
 * missing, then calls the constructor. toJson writes all twelve keys in declaration order.
 */
package greg.io.models.task

import com.squareup.moshi.internal.Util
import greg.io.models.util.RichMedia
import java.time.Instant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaskItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TaskItem>() {
    /**
     * Each name's position is its index in fromJson's when branches, 0 for id through 11 for
     * attributes. Reordering this list without changing those branches would send values into the
     * wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "target_ts",
            "task_type",
            "thumbnail",
            "title",
            "subtitle",
            "last_done_at",
            "last_action_id",
            "quantifier",
            "primary_action",
            "secondary_action",
            "attributes",
        )

    /**
     * Shared by id, task_type, title and primary_action; the "id" label is only used in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * target_ts is parsed by whatever Instant adapter this Moshi instance supplies.
     */
    private val instantAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet(), "targetTs")

    private val thumbnailAdapter: JsonAdapter<RichMedia> =
        moshi.adapter(RichMedia::class.java, emptySet(), "thumbnail")

    /**
     * Shared by subtitle, last_done_at, quantifier and secondary_action. last_done_at stays a raw
     * string, so no date parsing happens for it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "subtitle")

    /**
     * The boxed Int type lets last_action_id hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "lastActionId")

    private val attributesAdapter: JsonAdapter<TaskAttributes?> =
        moshi.adapter<TaskAttributes?>(TaskAttributes::class.java, emptySet(), "attributes")

    /**
     * Every local starts as null, and after the loop null means the key was never seen or, for
     * nullable fields, that it held null. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): TaskItem {
        var id: String? = null
        var targetTs: Instant? = null
        var tasktype: String? = null
        var thumbnail: RichMedia? = null
        var title: String? = null
        var subtitle: String? = null
        var lastDoneAt: String? = null
        var lastActionId: Int? = null
        var quantifier: String? = null
        var primaryAction: String? = null
        var secondaryAction: String? = null
        var attributes: TaskAttributes? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The required fields, 0 to 4 and 9, reject an explicit JSON null here, with both
                // the Kotlin and JSON names in the error.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> targetTs = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetTs", "target_ts", reader)
                2 -> tasktype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tasktype", "task_type", reader)
                3 -> thumbnail = thumbnailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Branches 5 to 8, 10 and 11 accept null, and a missing key gives the same null
                // result.
                5 -> subtitle = nullableStringAdapter.fromJson(reader)
                6 -> lastDoneAt = nullableStringAdapter.fromJson(reader)
                7 -> lastActionId = nullableIntAdapter.fromJson(reader)
                8 -> quantifier = nullableStringAdapter.fromJson(reader)
                9 -> primaryAction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryAction", "primary_action", reader)
                10 -> secondaryAction = nullableStringAdapter.fromJson(reader)
                11 -> attributes = attributesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so fields added to the payload do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in constructor order, so only the first missing one is
        // reported; for example, if title and primary_action are both missing, the error names
        // title.
        return TaskItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            targetTs = targetTs ?: throw Util.missingProperty("targetTs", "target_ts", reader),
            tasktype = tasktype ?: throw Util.missingProperty("tasktype", "task_type", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            lastDoneAt = lastDoneAt,
            lastActionId = lastActionId,
            quantifier = quantifier,
            primaryAction = primaryAction ?: throw Util.missingProperty("primaryAction", "primary_action", reader),
            secondaryAction = secondaryAction,
            attributes = attributes,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TaskItem?,
    ) {
        // Refuses a null TaskItem at the top level; nullable values need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("target_ts")
        instantAdapter.toJson(writer, value.targetTs)
        writer.name("task_type")
        stringAdapter.toJson(writer, value.tasktype)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value.thumbnail)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("last_done_at")
        nullableStringAdapter.toJson(writer, value.lastDoneAt)
        writer.name("last_action_id")
        nullableIntAdapter.toJson(writer, value.lastActionId)
        writer.name("quantifier")
        nullableStringAdapter.toJson(writer, value.quantifier)
        writer.name("primary_action")
        stringAdapter.toJson(writer, value.primaryAction)
        writer.name("secondary_action")
        nullableStringAdapter.toJson(writer, value.secondaryAction)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaskItem)"
}

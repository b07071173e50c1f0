/*
 * Converts CompleteTasksResponse to and from JSON with Moshi, using list adapters obtained from
 * the Moshi instance when the adapter is built. fromJson reads the object's keys one at a time,
 * maps each to an index through a fixed options table, and builds the response only after the
 * closing brace. toJson writes both keys in a fixed order.
 */
package greg.io.models.task

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CompleteTasksResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompleteTasksResponse>() {
    /**
     * The order of these names sets the indices that fromJson matches on: 0 is ids and 1 is
     * updated_time_based_groups.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ids", "updated_time_based_groups")

    private val idsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ids")

    private val updatedTimeBasedGroupsAdapter: JsonAdapter<List<TimeBasedTaskGroup>?> =
        moshi.adapter<List<TimeBasedTaskGroup>?>(
            Types.newParameterizedType(List::class.java, TimeBasedTaskGroup::class.java),
            emptySet(),
            "updatedTimeBasedGroups",
        )

    override fun fromJson(reader: JsonReader): CompleteTasksResponse {
        var ids: List<String>? = null
        var updatedTimeBasedGroups: List<TimeBasedTaskGroup>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for ids fails here at once; a missing ids key is caught
                // after the loop by missingProperty.
                0 -> ids = idsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids", reader)
                // A null value and a missing key both leave updatedTimeBasedGroups null. If a key
                // repeats, the last value wins.
                1 -> updatedTimeBasedGroups = updatedTimeBasedGroupsAdapter.fromJson(reader)
                -1 -> {
                    // selectName did not consume an unknown key, so both the name and its value
                    // are skipped, and extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompleteTasksResponse(
            ids = ids ?: throw Util.missingProperty("ids", "ids", reader),
            updatedTimeBasedGroups = updatedTimeBasedGroups,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CompleteTasksResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        idsAdapter.toJson(writer, value.ids)
        writer.name("updated_time_based_groups")
        updatedTimeBasedGroupsAdapter.toJson(writer, value.updatedTimeBasedGroups)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CompleteTasksResponse)"
}

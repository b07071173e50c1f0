/*
 * Converts MostRecentCareActionDto to and from JSON with the keys id, date_action and action_type.
 * id is the only required value: fromJson rejects it when it is explicitly null and again when it
 * is absent. The date and the action type decode to null in either of those cases.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

/**
 * Moshi adapter for [MostRecentCareActionDto].
 */
class MostRecentCareActionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MostRecentCareActionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date_action", "action_type")

    /**
     * Resolved for the primitive int type because id is a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Creating this adapter requires the given Moshi instance to supply an adapter for Instant.
     * The nullable type lets date_action be null.
     */
    private val nullableInstantAdapter: JsonAdapter<Instant?> =
        moshi.adapter(Instant::class.java, emptySet(), "dateAction")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "actionType")

    override fun fromJson(reader: JsonReader): MostRecentCareActionDto {
        var id: Int? = null

        var dateAction: Instant? = null

        var actionType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null id is rejected here. The error names both the property and
                    // the JSON key, which are both id.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    dateAction = nullableInstantAdapter.fromJson(reader)
                }

                2 -> {
                    actionType = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // id is still null here only if its key never appeared, and missingProperty then reports
        // it as absent. For example, {"date_action": null} fails at this point.
        return MostRecentCareActionDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            dateAction = dateAction,
            actionType = actionType,
        )
    }

    override fun toJson(writer: JsonWriter, value: MostRecentCareActionDto?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All three keys are written in order. A null date or action type is handed to the writer,
        // whose serializeNulls setting decides whether it appears.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("date_action")
        nullableInstantAdapter.toJson(writer, value.dateAction)

        writer.name("action_type")
        nullableStringAdapter.toJson(writer, value.actionType)

        writer.endObject()
    }

    /**
     * 45 is the exact length: 21 prefix characters, 23 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MostRecentCareActionDto").append(')')
    }
}

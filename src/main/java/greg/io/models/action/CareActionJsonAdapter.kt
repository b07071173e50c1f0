/*
 * Converts CareAction to and from JSON with Moshi. fromJson matches each key of the object against
 * a fixed name table, stores each value in a local, and builds the data class only after the
 * object ends. toJson writes all six keys in a fixed order. The delegate adapters are resolved
 * once from the Moshi instance at construction: the two string fields share one adapter, and
 * hoursSince and user share the nullable Int adapter.
 */
package greg.io.models.action

import com.squareup.moshi.internal.Util
import java.time.Instant
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class CareActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CareAction>() {
    /**
     * The order of these names sets the indices 0–5 that selectName returns, so reordering them
     * means the when branches in fromJson must change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "plant", "date_action", "action_type", "action_details", "hours_since", "user"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "plantId")

    private val instantAdapter: JsonAdapter<Instant?> =
        moshi.adapter(Instant::class.java, emptySet(), "dateAction")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "actionType")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "hoursSince")

    /**
     * Unknown keys take the -1 branch and are skipped. A repeated key overwrites the earlier
     * value, and optional fields that are never seen stay null. For example, {"plant": 7, "extra":
     * 1} yields CareAction(plantId = 7) with every other field null.
     */
    override fun fromJson(reader: JsonReader): CareAction {
        var plantId: Int? = null
        var dateAction: Instant? = null
        var actionType: String? = null
        var actionDetails: String? = null
        var hoursSince: Int? = null
        var user: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(
                    options
                )
            ) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for plant fails here with unexpectedNull, while a missing plant
                // key fails later with missingProperty when the object is built.
                0 -> plantId = intAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "plantId", "plant", reader
                )
                1 -> dateAction = instantAdapter.fromJson(
                    reader
                )
                2 -> actionType = stringAdapter.fromJson(
                    reader
                )
                3 -> actionDetails = stringAdapter.fromJson(
                    reader
                )
                4 -> hoursSince = nullableIntAdapter.fromJson(
                    reader
                )
                5 -> user = nullableIntAdapter.fromJson(
                    reader
                )
            }
        }
        reader.endObject()
        return CareAction(
            plantId = plantId ?: throw Util.missingProperty("plantId", "plant", reader),
            dateAction = dateAction,
            actionType = actionType,
            actionDetails = actionDetails,
            hoursSince = hoursSince,
            user = user
        )
    }

    /**
     * A null value_ throws, so callers that need null output must wrap this adapter with
     * nullSafe(). How a null field appears in the output depends on the writer's
     * null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: CareAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plant")
        intAdapter.toJson(writer, value_.plantId)
        writer.name("date_action")
        instantAdapter.toJson(writer, value_.dateAction)
        writer.name("action_type")
        stringAdapter.toJson(writer, value_.actionType)
        writer.name("action_details")
        stringAdapter.toJson(writer, value_.actionDetails)
        writer.name("hours_since")
        nullableIntAdapter.toJson(writer, value_.hoursSince)
        writer.name("user")
        nullableIntAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("CareAction").append(')') }
}

/*
 * Converts PlantsRequestBody.CareAction to and from a JSON object with the keys plant,
 * date_action, action_type and user. Reading scans the keys in any order into four nullable
 * locals; only plant is enforced, the other three stay null when absent or null. The Instant value
 * relies on whatever Instant adapter the Moshi instance has registered. Writing always emits all
 * four names in a fixed order.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.Instant

class PlantsRequestBody_CareActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlantsRequestBody.CareAction>() {
    /**
     * Positions 0 to 3 must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plant", "date_action",
        "action_type", "user")

    /**
     * The required plant uses the primitive int class, while user below uses the boxed type so a
     * JSON null can come through as null.
     */
    private val plantIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "plantId")

    /**
     * Moshi has no built-in adapter for java.time types, so the Moshi passed in must have one
     * registered for Instant or this lookup fails when the adapter is created.
     */
    private val dateActionAdapter: JsonAdapter<Instant?> =
        moshi.adapter(Instant::class.java, emptySet(), "dateAction")

    private val actionTypeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "actionType")

    private val userAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "user")

    public override fun fromJson(reader: JsonReader): PlantsRequestBody.CareAction {
        var plantId: Int? = null
        var dateAction: Instant? = null
        var actionType: String? = null
        var user: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> plantId = plantIdAdapter.fromJson(reader) ?: throw unexpectedNull("plantId", "plant", reader)
                // These three accept a JSON null and have no missing-key check, so an absent key
                // and an explicit null give the same result.
                1 -> dateAction = dateActionAdapter.fromJson(reader)
                2 -> actionType = actionTypeAdapter.fromJson(reader)
                3 -> user = userAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The Kotlin parameter is plant while error messages use the name plantId; {"user":5}
        // throws here for lacking plant.
        return PlantsRequestBody.CareAction(
            plant = plantId ?: throw missingProperty("plantId", "plant", reader),
            dateAction = dateAction,
            actionType = actionType,
            user = user,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PlantsRequestBody.CareAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written every time; whether a null value keeps its name in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("plant")
        plantIdAdapter.toJson(writer, value_.plant)
        writer.name("date_action")
        dateActionAdapter.toJson(writer, value_.dateAction)
        writer.name("action_type")
        actionTypeAdapter.toJson(writer, value_.actionType)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    /**
     * Capacity 50 is 21 for the prefix, 28 for the qualified name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PlantsRequestBody.CareAction").append(')')
    }
}

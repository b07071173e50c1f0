/*
 * Reads and writes UserRequestBody.UpdateSettings, whose twelve fields are all nullable. The names
 * array, the adapters list, the casts in fromJson and the values list in toJson are four parallel
 * sequences with the same indexing. Position i is one JSON key, its adapter, its constructor
 * argument and its property. Adding or moving a field means changing all four together.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserRequestBody_UpdateSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserRequestBody.UpdateSettings>() {
    /**
     * These names also set the indices that selectName returns, through options.
     */
    private val names = arrayOf("first_name", "username", "bio", "goal_type", "units", "is_public",
            "referral_source", "persona", "experience_level", "plant_count_bucket",
            "has_watering_notifications_enabled", "has_auto_weather_updates_enabled")
    private val options: JsonReader.Options = JsonReader.Options.of(*names)
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "firstName")
    /**
     * The boxed Boolean type suits the three nullable Boolean fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPublic")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "personaOptions")

    /** The adapter of each field, in the order of [names]. */
    @Suppress("UNCHECKED_CAST")
    private val adapters = listOf(nullableStringAdapter, nullableStringAdapter,
            nullableStringAdapter, nullableStringAdapter, nullableStringAdapter,
            nullableBooleanAdapter, nullableStringAdapter, nullableListOfStringAdapter,
            nullableStringAdapter, nullableStringAdapter, nullableBooleanAdapter,
            nullableBooleanAdapter) as List<JsonAdapter<Any?>>

    /**
     * The casts from Any? to each field's type succeed only while the adapters and the constructor
     * positions line up.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UserRequestBody.UpdateSettings {
        // There is one slot per name, left null for any key absent from the JSON, so {} gives
        // settings with every field null.
        val v = arrayOfNulls<Any>(names.size)
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, "is_public" is index 5; it is read by nullableBooleanAdapter into v[5]
            // and later cast to Boolean?.
            when (val index = reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> v[index] = adapters[index].fromJson(reader)
            }
        }
        reader.endObject()
        // The List<String>? cast at v[7] cannot check the element type at runtime, so it relies on
        // the list adapter at index 7.
        return UserRequestBody.UpdateSettings(v[0] as String?, v[1] as String?, v[2] as String?,
                v[3] as String?, v[4] as String?, v[5] as Boolean?, v[6] as String?,
                v[7] as List<String>?, v[8] as String?, v[9] as String?, v[10] as Boolean?,
                v[11] as Boolean?)
    }

    override fun toJson(writer: JsonWriter, value_: UserRequestBody.UpdateSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // These values are in the same order as names, so for example personaOptions at index 7 is
        // written under "persona".
        val values = listOf(value_.firstName, value_.username, value_.bio, value_.goalType,
                value_.units, value_.isPublic, value_.referralSource, value_.personaOptions,
                value_.experienceLevel, value_.plantCountBucket,
                value_.wateringNotificationsEnabled, value_.autoWeatherUpdatesEnabled)
        writer.beginObject()
        // Every key is written, nulls included, so whether null fields appear in the output is up
        // to the writer's serializeNulls setting.
        names.forEachIndexed { index, name ->
            writer.name(name)
            adapters[index].toJson(writer, values[index])
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserRequestBody.UpdateSettings)"
}

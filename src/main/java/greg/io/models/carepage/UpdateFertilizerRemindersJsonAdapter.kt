/*
 * Converts UpdateFertilizerReminders to and from a JSON object with two snake_case boolean keys,
 * using Moshi's streaming reader and writer. fromJson finds each key's position in the prebuilt
 * options table, decodes values through one shared nullable Boolean adapter, skips unknown keys
 * and then builds the object. toJson writes both keys in a fixed order through the same adapter.
 */
package greg.io.models.carepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateFertilizerRemindersJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateFertilizerReminders>() {

    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * when branches 0 and 1 in fromJson; reordering the list would swap which field receives which
     * value.
     */
    private val options = JsonReader.Options.of(
        "has_fertilizer_reminders_enabled",
        "ignore_growing_window_recommendation"
    )

    /**
     * A single adapter serves both fields, and javaObjectType requests the boxed Boolean so that a
     * null field value has a type that can hold it.
     */
    private val booleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "hasFertilizerRemindersEnabled"
    )

    override fun fromJson(reader: JsonReader): UpdateFertilizerReminders {
        // Both locals start as null, so an absent key yields a null field, and a key that appears
        // twice keeps its last value.
        var hasFertilizerRemindersEnabled: Boolean? = null
        var ignoreGrowingWindowRecommendation: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hasFertilizerRemindersEnabled =
                    booleanAdapter.fromJson(reader)
                1 -> ignoreGrowingWindowRecommendation =
                    booleanAdapter.fromJson(reader)
                -1 -> {
                    // Index -1 means the key is not in options; both the name and its value are
                    // consumed so that the loop can move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UpdateFertilizerReminders(
            hasFertilizerRemindersEnabled = hasFertilizerRemindersEnabled,
            ignoreGrowingWindowRecommendation = ignoreGrowingWindowRecommendation
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateFertilizerReminders?) {
        if (value == null) {
            // A null value throws instead of being written as JSON null; callers that need nulls
            // must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("has_fertilizer_reminders_enabled")
        booleanAdapter.toJson(writer, value.hasFertilizerRemindersEnabled)
        writer.name("ignore_growing_window_recommendation")
        booleanAdapter.toJson(writer, value.ignoreGrowingWindowRecommendation)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(")
            append("UpdateFertilizerReminders")
            append(')')
        }
}

/*
 * Converts WaterCycle to and from JSON objects with Moshi. The constructor resolves one delegate
 * adapter per value type from the given Moshi instance. fromJson matches keys through the
 * precomputed options table, routes each value to a delegate, and collects the results in local
 * variables before building the object. toJson writes all six keys in a fixed order through the
 * same delegates.
 */
package greg.io.models.addplant

import com.squareup.moshi.internal.Util
import plants.PotSize
import plants.WateringRecency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

public class WaterCycleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WaterCycle>() {
    /**
     * Positions here are the indices that selectName returns, so this order must stay in step with
     * the branches in fromJson; for example, index 3 is last_watered_weeks_ago_estimate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pot_size_inches",
        "pot_size_estimate",
        "sun_visible",
        "last_watered_weeks_ago_estimate",
        "last_watered_at",
        "window_within_3_feet",
    )

    /**
     * javaObjectType asks for a boxed Integer so that a JSON null can come back as null; the last
     * argument only names the property in error messages.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "potSizeInches",
    )

    private val potSizeEstimateAdapter: JsonAdapter<PotSize?> = moshi.adapter(
        PotSize::class.java,
        emptySet(),
        "potSizeEstimate",
    )

    /**
     * Typed as a non-null Boolean yet shared by sun_visible and window_within_3_feet; fromJson
     * turns any null it yields into an error for either key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "sunVisible",
    )

    private val lastWateredWeeksAgoEstimateAdapter: JsonAdapter<WateringRecency?> = moshi.adapter(
        WateringRecency::class.java,
        emptySet(),
        "lastWateredWeeksAgoEstimate",
    )

    private val instantAdapter: JsonAdapter<Instant?> = moshi.adapter(
        Instant::class.java,
        emptySet(),
        "lastWateredAt",
    )

    override fun fromJson(reader: JsonReader): WaterCycle {
        var potSizeInches: Int? = null
        var potSizeEstimate: PotSize? = null
        var sunVisible: Boolean? = null
        var lastWateredWeeksAgoEstimate: WateringRecency? = null
        var lastWateredAt: Instant? = null
        var windowWithin3Feet: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key simply overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> potSizeInches = integerAdapter.fromJson(reader)
                1 -> potSizeEstimate = potSizeEstimateAdapter.fromJson(reader)
                2 -> sunVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sunVisible",
                    "sun_visible",
                    reader,
                )
                3 -> lastWateredWeeksAgoEstimate =
                        lastWateredWeeksAgoEstimateAdapter.fromJson(reader)
                4 -> lastWateredAt = instantAdapter.fromJson(reader)
                5 -> windowWithin3Feet = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "windowWithin3Feet",
                    "window_within_3_feet",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent nullable keys stay null, while an absent Boolean key fails here: for
        // {"sun_visible": true} the build throws missingProperty for window_within_3_feet.
        return WaterCycle(
            potSizeInches = potSizeInches,
            potSizeEstimate = potSizeEstimate,
            sunVisible = sunVisible ?: throw Util.missingProperty("sunVisible", "sun_visible",
                reader),
            lastWateredWeeksAgoEstimate = lastWateredWeeksAgoEstimate,
            lastWateredAt = lastWateredAt,
            windowWithin3Feet = windowWithin3Feet ?: throw Util.missingProperty(
                "windowWithin3Feet", "window_within_3_feet", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WaterCycle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pot_size_inches")
        integerAdapter.toJson(writer, value.potSizeInches)
        writer.name("pot_size_estimate")
        potSizeEstimateAdapter.toJson(writer, value.potSizeEstimate)
        writer.name("sun_visible")
        booleanAdapter.toJson(writer, value.sunVisible)
        writer.name("last_watered_weeks_ago_estimate")
        lastWateredWeeksAgoEstimateAdapter.toJson(writer, value.lastWateredWeeksAgoEstimate)
        writer.name("last_watered_at")
        instantAdapter.toJson(writer, value.lastWateredAt)
        writer.name("window_within_3_feet")
        booleanAdapter.toJson(writer, value.windowWithin3Feet)
        writer.endObject()
    }

    /**
     * The capacity 32 is exactly the length of GeneratedJsonAdapter(WaterCycle): 21 characters of
     * prefix, 10 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WaterCycle").append(')')
    }
}

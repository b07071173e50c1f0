/*
 * Converts PlantStatsDto to and from JSON with Moshi, using three shared adapters: one for boxed
 * Float, one for boxed Int and one for String. fromJson fills eight nullable locals as names
 * arrive and skips unknown names. It builds the object after the closing brace, and toJson writes
 * the eight names back in options order.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PlantStatsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PlantStatsDto>() {
    /**
     * selectName returns each name's index here, 0 for watering_avg through 7 for
     * water_amount_full, and these indexes must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "watering_avg",
        "num_waters",
        "num_snoozes",
        "num_streaks",
        "birthday",
        "last_watered_date",
        "water_amount",
        "water_amount_full")

    /**
     * javaObjectType gives a boxed Float, so a JSON null for watering_avg is kept as null rather
     * than rejected.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "wateringAvg")

    /**
     * Shared by num_waters, num_snoozes and num_streaks. A non-integer number such as 2.5 makes
     * the Int adapter throw rather than round.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numWaters")

    /**
     * Shared by the four string fields: birthday, last_watered_date, water_amount and
     * water_amount_full.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "birthday")
    /**
     * No field is required, so an empty object {} yields a PlantStatsDto with all eight values
     * null.
     */
    override fun fromJson(reader: JsonReader): PlantStatsDto {
        var wateringAvg: Float? = null
        var numWaters: Int? = null
        var numSnoozes: Int? = null
        var numStreaks: Int? = null
        var birthday: String? = null
        var lastWateredDate: String? = null
        var waterAmount: String? = null
        var waterAmountFull: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one read wins.
                0 -> wateringAvg = floatAdapter.fromJson(reader)
                1 -> numWaters = intAdapter.fromJson(reader)
                2 -> numSnoozes = intAdapter.fromJson(reader)
                3 -> numStreaks = intAdapter.fromJson(reader)
                4 -> birthday = stringAdapter.fromJson(reader)
                5 -> lastWateredDate = stringAdapter.fromJson(reader)
                6 -> waterAmount = stringAdapter.fromJson(reader)
                7 -> waterAmountFull = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlantStatsDto(
            wateringAvg = wateringAvg,
            numWaters = numWaters,
            numSnoozes = numSnoozes,
            numStreaks = numStreaks,
            birthday = birthday,
            lastWateredDate = lastWateredDate,
            waterAmount = waterAmount,
            waterAmountFull = waterAmountFull
        )
    }

    /**
     * A null value_ is refused. Null fields inside it go to the adapters, which hand a JSON null
     * to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: PlantStatsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("watering_avg")
        floatAdapter.toJson(writer, value_.wateringAvg)
        writer.name("num_waters")
        intAdapter.toJson(writer, value_.numWaters)
        writer.name("num_snoozes")
        intAdapter.toJson(writer, value_.numSnoozes)
        writer.name("num_streaks")
        intAdapter.toJson(writer, value_.numStreaks)
        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)
        writer.name("last_watered_date")
        stringAdapter.toJson(writer, value_.lastWateredDate)
        writer.name("water_amount")
        stringAdapter.toJson(writer, value_.waterAmount)
        writer.name("water_amount_full")
        stringAdapter.toJson(writer, value_.waterAmountFull)
        writer.endObject()
    }

    /**
     * 35 is the result's exact length: 21 for the prefix, 13 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PlantStatsDto").append(')')
    }
}

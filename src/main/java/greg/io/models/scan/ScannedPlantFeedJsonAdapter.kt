/*
 * Converts ScannedPlantFeed to and from a JSON object with the keys scanned_plants, cursor and
 * count. Unlike the plant adapter it keeps no presence mask: ScannedPlantFeed declares no default
 * values, so fromJson calls the constructor directly and passes null for any absent key. The list
 * delegate hands each element to whatever adapter Moshi supplies for ScannedPlantData.
 */
package greg.io.models.scan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ScannedPlantFeedJsonAdapter(moshi: Moshi) : JsonAdapter<ScannedPlantFeed>() {
    /**
     * selectName returns an index into this list, and the branches in fromJson switch on that
     * index, so the two must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "scanned_plants",
            "cursor",
            "count",
        )

    /**
     * Types.newParameterizedType lets Moshi see List<ScannedPlantData> rather than a raw List, so
     * each element is converted as a plant.
     */
    private val scannedPlantsAdapter: JsonAdapter<List<ScannedPlantData>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ScannedPlantData::class.java),
            emptySet(),
            "scannedPlants",
        )

    private val cursorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cursor")

    private val countAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    /**
     * Unknown keys are skipped with their values, a repeated key keeps its last value, and an
     * empty object gives a feed whose three properties are all null.
     */
    override fun fromJson(`reader`: JsonReader): ScannedPlantFeed {
        `reader`.beginObject()
        var scannedPlants: List<ScannedPlantData>? = null
        var cursor: String? = null
        var count: Int? = null
        while (`reader`.hasNext()) {
            when (`reader`.selectName(options)) {
                -1 -> {
                    `reader`.skipName()
                    `reader`.skipValue()
                }
                0 -> {
                    scannedPlants = scannedPlantsAdapter.fromJson(`reader`)
                }
                1 -> {
                    cursor = cursorAdapter.fromJson(`reader`)
                }
                2 -> {
                    count = countAdapter.fromJson(`reader`)
                }
            }
        }
        `reader`.endObject()
        return ScannedPlantFeed(
            scannedPlants = scannedPlants,
            cursor = cursor,
            count = count,
        )
    }

    /**
     * All three keys are always written; a null value is dropped by Moshi's writer unless
     * serializeNulls is on.
     */
    override fun toJson(
        `writer`: JsonWriter,
        `value_`: ScannedPlantFeed?,
    ) {
        // A null root value is rejected here; nullSafe() makes the adapter write JSON null
        // instead.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        `writer`.beginObject()
        `writer`.name("scanned_plants")
        scannedPlantsAdapter.toJson(`writer`, `value_`.scannedPlants)
        `writer`.name("cursor")
        cursorAdapter.toJson(`writer`, `value_`.cursor)
        `writer`.name("count")
        countAdapter.toJson(`writer`, `value_`.count)
        `writer`.endObject()
    }

    /**
     * "ScannedPlantFeed" is also 16 characters long, so the capacity 38 again matches the label
     * exactly.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("ScannedPlantFeed").append(')') }
}

/*
 * Converts between PlantsResponse values and JSON objects with the keys count, next, previous and
 * results. fromJson reads the object one key at a time, matches each name against options and
 * holds each value in a local nullable variable. It builds the response only after the object
 * closes. toJson writes the four keys back in a fixed order. The adapters for each type are looked
 * up from Moshi once, at construction, and are reused on every call.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class PlantsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlantsResponse>() {
    /**
     * selectName returns the position of a key in this list, so branches 0 to 3 in fromJson depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "next", "previous", "results")

    private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    /**
     * This one adapter serves both next and previous, since both are nullable strings.
     */
    private val nextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "next")

    private val resultsAdapter: JsonAdapter<List<PlantDto>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, PlantDto::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): PlantsResponse {
        var count: Int? = null
        var next: String? = null
        var previous: String? = null
        var results: List<PlantDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit null count fails here, but an absent count fails only after the
                    // loop; a repeated key overwrites the earlier value.
                    count = this.countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                }
                1 -> {
                    next = this.nextAdapter.fromJson(reader)
                }
                2 -> {
                    previous = this.nextAdapter.fromJson(reader)
                }
                3 -> {
                    results = this.resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
                }
                -1 -> {
                    // An unknown key is consumed with its value, so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlantsResponse(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            next = next,
            previous = previous,
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlantsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        this.countAdapter.toJson(writer, value_.count)
        writer.name("next")
        this.nextAdapter.toJson(writer, value_.next)
        writer.name("previous")
        this.nextAdapter.toJson(writer, value_.previous)
        writer.name("results")
        this.resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length: 21 characters of prefix, 14 for PlantsResponse and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(")
            append("PlantsResponse")
            append(')')
        }
}

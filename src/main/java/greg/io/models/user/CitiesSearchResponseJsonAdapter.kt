/*
 * Converts CitiesSearchResponse to and from a JSON object with the keys "count" and "results". It
 * uses an Int adapter and a List<City> adapter from the supplied Moshi. Reading collects both keys
 * into nullable locals, then fails if either was never seen. Writing emits both keys in that
 * order.
 */
package greg.io.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CitiesSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CitiesSearchResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "results")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

    private val cityListAdapter: JsonAdapter<List<City>> = moshi.adapter(Types.newParameterizedType(List::class.java, City::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): CitiesSearchResponse {
        reader.beginObject()
        // Kept nullable, although the property is a plain Int, so the end of fromJson can tell an
        // absent key from one that was read.
        var count: Int? = null
        var results: List<City>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected as soon as it is read. A missing key is only
                // reported after endObject.
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                1 -> results = cityListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown keys are skipped with their values, and a repeated known key keeps
                    // its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CitiesSearchResponse(
                count ?: throw Util.missingProperty("count", "count", reader),
                results ?: throw Util.missingProperty("results", "results",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CitiesSearchResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("results")
        cityListAdapter.toJson(writer, value.results)
        writer.endObject()

    }

    /**
     * Capacity 42 is the exact length: 21 characters for the prefix, 20 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CitiesSearchResponse").append(')')
    }

}

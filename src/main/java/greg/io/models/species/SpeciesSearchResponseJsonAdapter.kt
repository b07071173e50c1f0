/*
 * Converts a SpeciesSearchResponse to and from a JSON object that holds one results array. Each
 * array element is delegated to the SpeciesDto adapter that Moshi supplies, and any other key is
 * skipped.
 */
package greg.io.models.species

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import greg.io.models.plant.SpeciesDto

class SpeciesSearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpeciesSearchResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")
    /**
     * The parameterized List<SpeciesDto> type lets Moshi supply a list adapter that reads each
     * element through the SpeciesDto adapter.
     */
    private val resultsAdapter: JsonAdapter<List<SpeciesDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SpeciesDto::class.java),
                    emptySet(), "results")

    override fun fromJson(reader: JsonReader): SpeciesSearchResponse {
        var results: List<SpeciesDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A results value of null throws here, while an empty array is accepted as an
                // empty list.
                0 -> results = resultsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the results key never appeared, missingProperty is thrown, so {} is rejected.
        return SpeciesSearchResponse(
                results = results ?: throw Util.missingProperty("results", "results", reader))
    }

    /**
     * Writing also requires a non-null response and always emits the results key.
     */
    override fun toJson(writer: JsonWriter, value_: SpeciesSearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SpeciesSearchResponse)"
}

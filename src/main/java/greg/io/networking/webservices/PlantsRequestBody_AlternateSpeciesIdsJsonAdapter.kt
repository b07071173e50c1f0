/*
 * Converts PlantsRequestBody.AlternateSpeciesIds to and from a JSON object whose species_ids key
 * holds an array of integers. The object-level loop picks out species_ids and skips everything
 * else, while the array's elements are handled by a List<Integer> adapter from Moshi. The result
 * is built only after the object ends, so a missing or null species_ids key always ends in an
 * exception rather than an instance.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PlantsRequestBody_AlternateSpeciesIdsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlantsRequestBody.AlternateSpeciesIds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("species_ids")

    /**
     * Elements use the boxed Integer type because a generic list cannot hold primitive ints; [3,
     * 7] reads as listOf(3, 7).
     */
    private val speciesIdsAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "speciesIds")

    public override fun fromJson(reader: JsonReader): PlantsRequestBody.AlternateSpeciesIds {
        var speciesIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws, while [] becomes an empty list.
                0 -> speciesIds = speciesIdsAdapter.fromJson(reader) ?: throw unexpectedNull("speciesIds", "species_ids", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without a species_ids key, for example {"other":1}, the skipped key leaves the local
        // null and this throws.
        return PlantsRequestBody.AlternateSpeciesIds(
            speciesIds = speciesIds ?: throw missingProperty("speciesIds", "species_ids", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PlantsRequestBody.AlternateSpeciesIds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("species_ids")
        speciesIdsAdapter.toJson(writer, value_.speciesIds)
        writer.endObject()
    }

    /**
     * Capacity 59 is 21 for the prefix, 37 for the qualified name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("PlantsRequestBody.AlternateSpeciesIds").append(')')
    }
}

/*
 * Reads and writes a SpeciesSummaryResponse as an object with species_info and care_guides.
 * fromJson fills locals as names match and skips unknown keys. It builds the response only after
 * endObject, and only species_info is required.
 */
package greg.io.models.species

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import greg.io.models.plant.GuidesItem
import greg.io.models.plant.SpeciesInfoItem

class SpeciesSummaryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpeciesSummaryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("species_info", "care_guides")
    private val speciesInfoAdapter: JsonAdapter<SpeciesInfoItem> =
            moshi.adapter(SpeciesInfoItem::class.java, emptySet(), "speciesInfo")
    /**
     * The result of this list adapter is kept even when it is null, which matches the nullable
     * careGuides.
     */
    private val careGuidesAdapter: JsonAdapter<List<GuidesItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GuidesItem::class.java),
                    emptySet(), "careGuides")

    override fun fromJson(reader: JsonReader): SpeciesSummaryResponse {
        var speciesInfo: SpeciesInfoItem? = null
        var careGuides: List<GuidesItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 and 1 follow the order of the names in options.
            when (reader.selectName(options)) {
                0 -> speciesInfo = speciesInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("speciesInfo", "species_info", reader)
                // Unlike species_info, a null or absent care_guides is accepted and leaves
                // careGuides null, so {"species_info": {...}} decodes to a summary with no guides.
                1 -> careGuides = careGuidesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing species_info throws missingProperty here, after the whole object has already
        // been consumed.
        return SpeciesSummaryResponse(
                speciesInfo = speciesInfo
                        ?: throw Util.missingProperty("speciesInfo", "species_info", reader),
                careGuides = careGuides
        )
    }

    /**
     * Both keys are written, and a null careGuides is passed to the list adapter as null.
     */
    override fun toJson(writer: JsonWriter, value_: SpeciesSummaryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("species_info")
        speciesInfoAdapter.toJson(writer, value_.speciesInfo)
        writer.name("care_guides")
        careGuidesAdapter.toJson(writer, value_.careGuides)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SpeciesSummaryResponse)"
}

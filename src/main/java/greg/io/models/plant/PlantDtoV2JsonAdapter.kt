/*
 * Converts between the snake_case JSON form of a plant and PlantDtoV2 with Moshi's streaming
 * reader and writer. Delegate adapters are looked up once, at construction. fromJson collects
 * values by key index into nullable locals and builds the object after the closing brace. toJson
 * writes the eleven keys back in options order.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PlantDtoV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlantDtoV2>() {
    /**
     * Positions here are the branch numbers in fromJson, from 0 for id through 10 for
     * ignore_growing_window_recommendation, so the list and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "photo",
        "share_url",
        "thumbnail_url",
        "species_name",
        "species_id",
        "plantcard_sections",
        "pct_complete",
        "has_fertilizer_reminders_enabled",
        "ignore_growing_window_recommendation"
    )

    /**
     * Primitive int adapter shared by id and pct_complete, both of them required.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    /**
     * Looked up exactly like nullableStringAdapter. The non-null type is enforced only by the
     * unexpectedNull checks in fromJson for name and share_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "photo"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "speciesId"
    )

    /**
     * Decodes plantcard_sections as a List of PlantCardItem. Each element is read by whatever
     * adapter the given Moshi supplies for PlantCardItem.
     */
    private val plantCardItemListAdapter: JsonAdapter<List<PlantCardItem>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PlantCardItem::class.java
        ),
        emptySet(),
        "plantCardSections"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "hasFertilizerRemindersEnabled"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "ignoreGrowingWindowRecommendation"
    )

    /**
     * The required keys are id, name, share_url, pct_complete and
     * has_fertilizer_reminders_enabled. A JSON null for one of them throws unexpectedNull inside
     * the loop, and an absent one throws missingProperty after endObject. For example,
     * {"id":1,"name":"Fern","share_url":"s","pct_complete":40,"has_fertilizer_reminders_enabled":false}
     * decodes with every other property null. Unknown keys are skipped, and a repeated key keeps
     * its last value.
     */
    override fun fromJson(
        reader: JsonReader
    ): PlantDtoV2 {
        var id: Int? = null
        var name: String? = null
        var photo: String? = null
        var shareUrl: String? = null
        var thumbnailUrl: String? = null
        var speciesName: String? = null
        var speciesId: Int? = null
        var plantCardSections: List<PlantCardItem>? = null
        var pctComplete: Int? = null
        var hasFertilizerRemindersEnabled: Boolean? = null
        var ignoreGrowingWindowRecommendation: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }
                2 -> photo = nullableStringAdapter.fromJson(reader)
                3 -> {
                    shareUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "shareUrl",
                        "share_url",
                        reader
                    )
                }
                4 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)
                5 -> speciesName = nullableStringAdapter.fromJson(reader)
                6 -> speciesId = nullableIntAdapter.fromJson(reader)
                7 -> plantCardSections = plantCardItemListAdapter.fromJson(reader)
                8 -> {
                    pctComplete = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "pctComplete",
                        "pct_complete",
                        reader
                    )
                }
                9 -> {
                    hasFertilizerRemindersEnabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "hasFertilizerRemindersEnabled",
                        "has_fertilizer_reminders_enabled",
                        reader
                    )
                }
                10 -> ignoreGrowingWindowRecommendation = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlantDtoV2(
            id = id ?: throw missingProperty(
                "id",
                "id",
                reader
            ),
            name = name ?: throw missingProperty(
                "name",
                "name",
                reader
            ),
            photo = photo,
            shareUrl = shareUrl ?: throw missingProperty(
                "shareUrl",
                "share_url",
                reader
            ),
            thumbnailUrl = thumbnailUrl,
            speciesName = speciesName,
            speciesId = speciesId,
            plantCardSections = plantCardSections,
            pctComplete = pctComplete ?: throw missingProperty(
                "pctComplete",
                "pct_complete",
                reader
            ),
            hasFertilizerRemindersEnabled = hasFertilizerRemindersEnabled ?: throw missingProperty(
                "hasFertilizerRemindersEnabled",
                "has_fertilizer_reminders_enabled",
                reader
            ),
            ignoreGrowingWindowRecommendation = ignoreGrowingWindowRecommendation,
        )
    }

    /**
     * Writes a key for every property, including nulls, which the writer drops unless
     * serializeNulls is on; hasSpeciesInfoSection is computed and is not written.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: PlantDtoV2?
    ) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(writer, value_.id)
            writer.name("name")
            stringAdapter.toJson(writer, value_.name)
            writer.name("photo")
            nullableStringAdapter.toJson(writer, value_.photo)
            writer.name("share_url")
            stringAdapter.toJson(writer, value_.shareUrl)
            writer.name("thumbnail_url")
            nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
            writer.name("species_name")
            nullableStringAdapter.toJson(writer, value_.speciesName)
            writer.name("species_id")
            nullableIntAdapter.toJson(writer, value_.speciesId)
            writer.name("plantcard_sections")
            plantCardItemListAdapter.toJson(writer, value_.plantCardSections)
            writer.name("pct_complete")
            intAdapter.toJson(writer, value_.pctComplete)
            writer.name("has_fertilizer_reminders_enabled")
            booleanAdapter.toJson(writer, value_.hasFertilizerRemindersEnabled)
            writer.name("ignore_growing_window_recommendation")
            nullableBooleanAdapter.toJson(writer, value_.ignoreGrowingWindowRecommendation)
            writer.endObject()
        } else {
            // Null input is refused here; wrap the adapter with nullSafe to handle null.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
    }

    /**
     * A capacity of 32 is the exact result length: 21 for GeneratedJsonAdapter(, 10 for PlantDtoV2
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(
            capacity = 32
        ) {
            append(
                "GeneratedJsonAdapter("
            )
            append(
                "PlantDtoV2"
            )
            append(
                ')'
            )
        }
    }
}

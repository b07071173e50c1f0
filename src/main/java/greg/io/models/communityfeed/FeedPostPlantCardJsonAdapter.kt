/*
 * Converts between JSON objects with snake_case keys and FeedPostPlantCard values using Moshi's
 * streaming reader and writer. The key table, the per-type delegate adapters and the card's
 * constructor work together. fromJson matches each key against the table, hands the value to the
 * delegate for its type and keeps the result in a nullable local. Only after the object closes
 * does it build the card, failing if id, sort_index, name or share_url never arrived. toJson
 * writes the same thirteen keys in table order, and the delegates are looked up once at
 * construction and shared by every call.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.Instant

class FeedPostPlantCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedPostPlantCard>() {
    /**
     * Order matters: selectName returns a key's position in this list, so "id" is 0 and
     * "last_watered_at" is 12, and the when-branches in fromJson are keyed to these positions;
     * inserting a name in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "sort_index", "name", "thumbnail_url", "share_url", "species_name",
        "window_distance_ft", "window_distance_meters", "direct_sunlight",
        "pot_size_inches", "pot_size_cm", "pot_drainage", "last_watered_at")

    /**
     * One Int delegate serves both id and sort_index; the trailing string only labels the field in
     * Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    private val nonNullStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

    /**
     * The boxed Float type lets the delegate carry null for the optional measurements; one
     * instance is shared by the feet, meters, inches and centimeter fields.
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "windowDistanceFt")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "directSunlight")

    private val instantAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet(), "lastWateredAt")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FeedPostPlantCard").append(')')
    }


    override fun fromJson(reader: JsonReader): FeedPostPlantCard {
        // Every slot starts null, so after the loop a null means the key was absent, and the
        // required ones are then rejected with missingProperty.
        var id: Int? = null
        var sortIndex: Int? = null
        var name: String? = null
        var thumbnailUrl: String? = null
        var profileUrl: String? = null
        var speciesName: String? = null
        var windowDistanceFt: Float? = null
        var windowDistanceMeters: Float? = null
        var directSunlight: Boolean? = null
        var potSizeInches: Float? = null
        var potSizeCm: Float? = null
        var potDrainage: Boolean? = null
        var lastWateredAt: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1, and both name and value must be skipped to keep the
                    // reader on the next key; for example, {"id":5,"extra":[1,2],...} ignores the
                    // whole array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null on a required key fails here, at the value, rather
                    // than later as missing; a repeated key simply overwrites the earlier value.
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    sortIndex = intAdapter.fromJson(reader)
                    if (sortIndex == null) {
                        throw unexpectedNull("sortIndex", "sort_index", reader)
                    }
                }

                2 -> {
                    name = nonNullStringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                }

                3 -> {
                    // Optional: a JSON null and an absent key both leave thumbnailUrl null.
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // The share_url key feeds the profileUrl property, and the same name pair
                    // appears in both error calls and in toJson.
                    profileUrl = nonNullStringAdapter.fromJson(reader)
                    if (profileUrl == null) {
                        throw unexpectedNull("profileUrl", "share_url",
                            reader)
                    }
                }

                5 -> {
                    speciesName = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    windowDistanceFt = floatAdapter.fromJson(reader)
                }
                7 -> {
                    windowDistanceMeters = floatAdapter.fromJson(reader)
                }
                8 -> {
                    directSunlight = booleanAdapter.fromJson(reader)
                }
                9 -> {
                    potSizeInches = floatAdapter.fromJson(reader)
                }
                10 -> {
                    potSizeCm = floatAdapter.fromJson(reader)
                }
                11 -> {
                    potDrainage = booleanAdapter.fromJson(reader)
                }
                12 -> {
                    // lastWateredAt is optional in the constructor call, so an absent key leaves
                    // it null.
                    lastWateredAt = instantAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Worked case: {"id":7,"sort_index":2,"name":"Fern","share_url":"s"} yields a card with
        // those four values and all nine optional fields null, while dropping "name" makes the ?:
        // below throw missingProperty for name.
        return FeedPostPlantCard(
            id = id ?: throw missingProperty("id", "id", reader),
            sortIndex = sortIndex ?: throw missingProperty("sortIndex",
                "sort_index", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            thumbnailUrl = thumbnailUrl,
            profileUrl = profileUrl ?: throw missingProperty("profileUrl",
                "share_url", reader),
            speciesName = speciesName,
            windowDistanceFt = windowDistanceFt,
            windowDistanceMeters = windowDistanceMeters,
            directSunlight = directSunlight,
            potSizeInches = potSizeInches,
            potSizeCm = potSizeCm,
            potDrainage = potDrainage,
            lastWateredAt = lastWateredAt
        )
    }

    override fun toJson(writer: JsonWriter,
        `value`: FeedPostPlantCard?) {
        // A null card is refused rather than written as JSON null; callers that need a JSON null
        // use the nullSafe() wrapper named in the message.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        // Every key is written, optional ones included, in the same order as the options table;
        // whether a null optional appears in the output depends on the writer's null-serialization
        // setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, `value`.id)
        writer.name("sort_index")
        intAdapter.toJson(writer, `value`.sortIndex)
        writer.name("name")
        nonNullStringAdapter.toJson(writer, `value`.name)
        writer.name("thumbnail_url")
        nullableStringAdapter.toJson(writer, `value`.thumbnailUrl)
        writer.name("share_url")
        nonNullStringAdapter.toJson(writer, `value`.profileUrl)
        writer.name("species_name")
        nullableStringAdapter.toJson(writer, `value`.speciesName)
        writer.name("window_distance_ft")
        floatAdapter.toJson(writer, `value`.windowDistanceFt)
        writer.name("window_distance_meters")
        floatAdapter.toJson(writer, `value`.windowDistanceMeters)
        writer.name("direct_sunlight")
        booleanAdapter.toJson(writer, `value`.directSunlight)
        writer.name("pot_size_inches")
        floatAdapter.toJson(writer, `value`.potSizeInches)
        writer.name("pot_size_cm")
        floatAdapter.toJson(writer, `value`.potSizeCm)
        writer.name("pot_drainage")
        booleanAdapter.toJson(writer, `value`.potDrainage)
        writer.name("last_watered_at")
        instantAdapter.toJson(writer, `value`.lastWateredAt)
        writer.endObject()
    }
}

/*
 * Converts between JSON objects with snake_case keys and PlantDto by hand, using Moshi's streaming
 * reader and writer. Construction looks up one delegate adapter per value type from the given
 * Moshi, and each delegate is shared by every field of that type. fromJson matches key names
 * against the options table by index and collects values into local variables. It then checks the
 * required fields and builds the PlantDto once the object is closed. toJson writes the same keys
 * in the same order, so its output reads back through fromJson.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.Instant

class PlantDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlantDto>() {
    /**
     * Key names the reader matches against. selectName returns a name's position in this list, and
     * those positions are the branch numbers in fromJson, so adding, removing or reordering a name
     * means renumbering every branch after it; otherwise values land in the wrong fields. For
     * example, pot_size_cm is index 23 and so goes to potSizeCm.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "born_at",
        "last_watered_at",
        "water_urgency",
        "next_watering_day_title",
        "user",
        "name",
        "photo",
        "species",
        "stats",
        "has_fertilizer_reminders_enabled",
        "ignore_growing_window_recommendation",
        "has_water_reminders_enabled",
        "share_url",
        "most_recent_action",
        "ratings",
        "light_type",
        "direct_sunlight",
        "window_direction_cardinal",
        "sunlight_hours",
        "window_distance_meters",
        "grow_light",
        "pot_size",
        "pot_size_cm",
        "pot_drainage",
        "soil_type",
        "pot_material_type",
        "near_air_conditioner",
        "near_heater",
        "near_humidifier",
        "environ_type",
        "geolocation",
        "eligible_soil_types",
        "eligible_pot_material_types"
    )

    /**
     * Adapter for primitive int; only id uses it. The last argument to moshi.adapter is only a
     * label for lookup errors, so each label below names one user of that adapter even when
     * several fields share it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    /**
     * Shared by born_at and last_watered_at. Moshi has no built-in adapter for java.time.Instant,
     * so the Moshi passed in must supply one. Because every lookup runs in the constructor, a
     * missing one fails when this adapter is built rather than on the first parse.
     */
    private val instantAdapter: JsonAdapter<Instant?> = moshi.adapter(
        Instant::class.java,
        emptySet(),
        "bornAt"
    )

    /**
     * The boxed Float type lets JSON null come through as null instead of failing. Shared by
     * water_urgency, window_distance_meters, pot_size and pot_size_cm.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "waterUrgency"
    )

    /**
     * Nullable String adapter shared by every text field, from next_watering_day_title through
     * geolocation; a JSON null simply leaves the field null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nextWateringDay"
    )

    /**
     * Boxed Int, unlike intAdapter, so a null or absent user becomes null rather than an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "user"
    )

    private val speciesDtoAdapter: JsonAdapter<SpeciesDto?> = moshi.adapter(
        SpeciesDto::class.java,
        emptySet(),
        "species"
    )

    private val plantStatsDtoAdapter: JsonAdapter<PlantStatsDto?> = moshi.adapter(
        PlantStatsDto::class.java,
        emptySet(),
        "stats"
    )

    /**
     * Primitive boolean, used only for the two reminder flags that PlantDto requires; every
     * optional flag goes through nullableBooleanAdapter instead.
     */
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

    private val mostRecentCareActionDtoAdapter: JsonAdapter<MostRecentCareActionDto?> = moshi.adapter(
        MostRecentCareActionDto::class.java,
        emptySet(),
        "mostRecentAction"
    )

    private val plantRatingDtoAdapter: JsonAdapter<PlantRatingDto?> = moshi.adapter(
        PlantRatingDto::class.java,
        emptySet(),
        "ratings"
    )

    /**
     * One map adapter serves both eligible_soil_types and eligible_pot_material_types, since both
     * decode to a map from String to SortableValue. Each SortableValue is read by whatever adapter
     * Moshi supplies for that type.
     */
    private val mapAdapter: JsonAdapter<Map<String, SortableValue>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            SortableValue::class.java
        ),
        emptySet(),
        "eligibleSoilTypes"
    )

    /**
     * Reads one JSON object into a PlantDto. Every local starts as null, meaning not yet seen, and
     * the loop fills it when its key appears, in any order; if a key repeats, the last value wins.
     * Optional fields cannot tell an absent key from an explicit null, because both end as null.
     */
    override fun fromJson(
        reader: JsonReader
    ): PlantDto {
        var id: Int? = null
        var bornAt: Instant? = null
        var lastWateredAt: Instant? = null
        var waterUrgency: Float? = null
        var nextWateringDay: String? = null
        var user: Int? = null
        var name: String? = null
        var photo: String? = null
        var species: SpeciesDto? = null
        var stats: PlantStatsDto? = null
        var hasFertilizerRemindersEnabled: Boolean? = null
        var ignoreGrowingWindowRecommendation: Boolean? = null
        var hasWaterRemindersEnabled: Boolean? = null
        var shareUrl: String? = null
        var mostRecentAction: MostRecentCareActionDto? = null
        var ratings: PlantRatingDto? = null
        var lightType: String? = null
        var directSunlight: Boolean? = null
        var windowDirectionCardinal: String? = null
        var sunlightHours: String? = null
        var windowDistanceMeters: Float? = null
        var growLight: Boolean? = null
        var potSize: Float? = null
        var potSizeCm: Float? = null
        var potDrainage: Boolean? = null
        var soilType: String? = null
        var potMaterialType: String? = null
        var nearAirConditioner: Boolean? = null
        var nearHeater: Boolean? = null
        var nearHumidifier: Boolean? = null
        var environType: String? = null
        var geolocation: String? = null
        var eligibleSoilTypes: Map<String, SortableValue>? = null
        var eligiblePotMaterialTypes: Map<String, SortableValue>? = null

        // beginObject fails unless the reader is at the start of an object. The matching endObject
        // below must run before returning, so the caller's reader continues after this object.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id throws unexpectedNull here, naming both the Kotlin property
                // and the JSON key along with the reader's path. The bad payload is therefore
                // reported at the field itself.
                0 -> {
                    id = intAdapter.fromJson(
                        reader
                    ) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> bornAt = instantAdapter.fromJson(
                    reader
                )
                2 -> lastWateredAt = instantAdapter.fromJson(
                    reader
                )
                3 -> waterUrgency = floatAdapter.fromJson(
                    reader
                )
                4 -> nextWateringDay = stringAdapter.fromJson(
                    reader
                )
                5 -> user = nullableIntAdapter.fromJson(
                    reader
                )
                6 -> name = stringAdapter.fromJson(
                    reader
                )
                7 -> photo = stringAdapter.fromJson(
                    reader
                )
                8 -> species = speciesDtoAdapter.fromJson(
                    reader
                )
                9 -> stats = plantStatsDtoAdapter.fromJson(
                    reader
                )
                // Branches 10 and 12 reject null because their properties are non-null Booleans,
                // while branch 11 between them accepts null. Keep each branch matched to the
                // nullability of the property it feeds.
                10 -> {
                    hasFertilizerRemindersEnabled = booleanAdapter.fromJson(
                        reader
                    ) ?: throw unexpectedNull(
                        "hasFertilizerRemindersEnabled",
                        "has_fertilizer_reminders_enabled",
                        reader
                    )
                }
                11 -> ignoreGrowingWindowRecommendation = nullableBooleanAdapter.fromJson(
                    reader
                )
                12 -> hasWaterRemindersEnabled = booleanAdapter.fromJson(
                    reader
                ) ?: throw unexpectedNull(
                    "hasWaterRemindersEnabled",
                    "has_water_reminders_enabled",
                    reader
                )
                13 -> shareUrl = stringAdapter.fromJson(
                    reader
                )
                14 -> mostRecentAction = mostRecentCareActionDtoAdapter.fromJson(
                    reader
                )
                15 -> ratings = plantRatingDtoAdapter.fromJson(
                    reader
                )
                16 -> lightType = stringAdapter.fromJson(
                    reader
                )
                17 -> directSunlight = nullableBooleanAdapter.fromJson(
                    reader
                )
                18 -> windowDirectionCardinal = stringAdapter.fromJson(
                    reader
                )
                19 -> sunlightHours = stringAdapter.fromJson(
                    reader
                )
                20 -> windowDistanceMeters = floatAdapter.fromJson(
                    reader
                )
                21 -> growLight = nullableBooleanAdapter.fromJson(
                    reader
                )
                22 -> potSize = floatAdapter.fromJson(
                    reader
                )
                23 -> potSizeCm = floatAdapter.fromJson(
                    reader
                )
                24 -> potDrainage = nullableBooleanAdapter.fromJson(
                    reader
                )
                25 -> soilType = stringAdapter.fromJson(
                    reader
                )
                26 -> potMaterialType = stringAdapter.fromJson(
                    reader
                )
                27 -> nearAirConditioner = nullableBooleanAdapter.fromJson(
                    reader
                )
                28 -> nearHeater = nullableBooleanAdapter.fromJson(
                    reader
                )
                29 -> nearHumidifier = nullableBooleanAdapter.fromJson(
                    reader
                )
                30 -> environType = stringAdapter.fromJson(
                    reader
                )
                31 -> geolocation = stringAdapter.fromJson(
                    reader
                )
                32 -> eligibleSoilTypes = mapAdapter.fromJson(
                    reader
                )
                33 -> eligiblePotMaterialTypes = mapAdapter.fromJson(
                    reader
                )
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its whole value must be skipped here. Without both steps, the next
                    // selectName would read the leftover value as if it were a key. Unknown keys
                    // are thus ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the object is closed, so a missing one is
        // reported via missingProperty. For example, {"id": 7, "has_fertilizer_reminders_enabled":
        // true} gets this far and then throws for hasWaterRemindersEnabled. A document lacking
        // every optional key still succeeds.
        reader.endObject()
        // Several JSON keys go to properties with other names: next_watering_day_title to
        // nextWateringDay, pot_size to potSizeInches, pot_size_cm to potSizeCentimeters, soil_type
        // to soilVariety, near_air_conditioner to nearAirConditioning, environ_type to
        // environmentType and geolocation to location. Renaming a property means changing both
        // this call and the matching write in toJson.
        return PlantDto(
            id = id ?: throw missingProperty(
                "id",
                "id",
                reader
            ),
            bornAt = bornAt,
            lastWateredAt = lastWateredAt,
            waterUrgency = waterUrgency,
            nextWateringDay = nextWateringDay,
            user = user,
            name = name,
            photo = photo,
            species = species,
            stats = stats,
            hasFertilizerRemindersEnabled = hasFertilizerRemindersEnabled ?: throw missingProperty(
                "hasFertilizerRemindersEnabled",
                "has_fertilizer_reminders_enabled",
                reader
            ),
            ignoreGrowingWindowRecommendation = ignoreGrowingWindowRecommendation,
            hasWaterRemindersEnabled = hasWaterRemindersEnabled ?: throw missingProperty(
                "hasWaterRemindersEnabled",
                "has_water_reminders_enabled",
                reader
            ),
            shareUrl = shareUrl,
            mostRecentAction = mostRecentAction,
            ratings = ratings,
            lightType = lightType,
            directSunlight = directSunlight,
            windowDirectionCardinal = windowDirectionCardinal,
            sunlightHours = sunlightHours,
            windowDistanceMeters = windowDistanceMeters,
            growLight = growLight,
            potSizeInches = potSize,
            potSizeCentimeters = potSizeCm,
            potDrainage = potDrainage,
            soilVariety = soilType,
            potMaterialType = potMaterialType,
            nearAirConditioning = nearAirConditioner,
            nearHeater = nearHeater,
            nearHumidifier = nearHumidifier,
            environmentType = environType,
            location = geolocation,
            eligibleSoilTypes = eligibleSoilTypes,
            eligiblePotMaterialTypes = eligiblePotMaterialTypes
        )
    }

    /**
     * Writes every PlantDto property under the same names, and in the same order, as the options
     * table, so the JSON round-trips through fromJson. A null property reaches its nullable
     * delegate, which emits a JSON null; by default Moshi's writer then drops that key unless
     * serializeNulls is enabled.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: PlantDto?
    ) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(
                writer,
                value_.id
            )
            writer.name("born_at")
            instantAdapter.toJson(
                writer,
                value_.bornAt
            )
            writer.name("last_watered_at")
            instantAdapter.toJson(
                writer,
                value_.lastWateredAt
            )
            writer.name("water_urgency")
            floatAdapter.toJson(
                writer,
                value_.waterUrgency
            )
            writer.name("next_watering_day_title")
            stringAdapter.toJson(
                writer,
                value_.nextWateringDay
            )
            writer.name("user")
            nullableIntAdapter.toJson(
                writer,
                value_.user
            )
            writer.name("name")
            stringAdapter.toJson(
                writer,
                value_.name
            )
            writer.name("photo")
            stringAdapter.toJson(
                writer,
                value_.photo
            )
            writer.name("species")
            speciesDtoAdapter.toJson(
                writer,
                value_.species
            )
            writer.name("stats")
            plantStatsDtoAdapter.toJson(
                writer,
                value_.stats
            )
            writer.name("has_fertilizer_reminders_enabled")
            booleanAdapter.toJson(
                writer,
                value_.hasFertilizerRemindersEnabled
            )
            writer.name("ignore_growing_window_recommendation")
            nullableBooleanAdapter.toJson(
                writer,
                value_.ignoreGrowingWindowRecommendation
            )
            writer.name("has_water_reminders_enabled")
            booleanAdapter.toJson(
                writer,
                value_.hasWaterRemindersEnabled
            )
            writer.name("share_url")
            stringAdapter.toJson(
                writer,
                value_.shareUrl
            )
            writer.name("most_recent_action")
            mostRecentCareActionDtoAdapter.toJson(
                writer,
                value_.mostRecentAction
            )
            writer.name("ratings")
            plantRatingDtoAdapter.toJson(
                writer,
                value_.ratings
            )
            writer.name("light_type")
            stringAdapter.toJson(
                writer,
                value_.lightType
            )
            writer.name("direct_sunlight")
            nullableBooleanAdapter.toJson(
                writer,
                value_.directSunlight
            )
            writer.name("window_direction_cardinal")
            stringAdapter.toJson(
                writer,
                value_.windowDirectionCardinal
            )
            writer.name("sunlight_hours")
            stringAdapter.toJson(
                writer,
                value_.sunlightHours
            )
            writer.name("window_distance_meters")
            floatAdapter.toJson(
                writer,
                value_.windowDistanceMeters
            )
            writer.name("grow_light")
            nullableBooleanAdapter.toJson(
                writer,
                value_.growLight
            )
            // pot_size is written from potSizeInches and pot_size_cm from potSizeCentimeters,
            // mirroring the renames in fromJson; swapping them would exchange the two sizes on
            // every round trip.
            writer.name("pot_size")
            floatAdapter.toJson(
                writer,
                value_.potSizeInches
            )
            writer.name("pot_size_cm")
            floatAdapter.toJson(
                writer,
                value_.potSizeCentimeters
            )
            writer.name("pot_drainage")
            nullableBooleanAdapter.toJson(
                writer,
                value_.potDrainage
            )
            writer.name("soil_type")
            stringAdapter.toJson(
                writer,
                value_.soilVariety
            )
            writer.name("pot_material_type")
            stringAdapter.toJson(
                writer,
                value_.potMaterialType
            )
            writer.name("near_air_conditioner")
            nullableBooleanAdapter.toJson(
                writer,
                value_.nearAirConditioning
            )
            writer.name("near_heater")
            nullableBooleanAdapter.toJson(
                writer,
                value_.nearHeater
            )
            writer.name("near_humidifier")
            nullableBooleanAdapter.toJson(
                writer,
                value_.nearHumidifier
            )
            writer.name("environ_type")
            stringAdapter.toJson(
                writer,
                value_.environmentType
            )
            writer.name("geolocation")
            stringAdapter.toJson(
                writer,
                value_.location
            )
            writer.name("eligible_soil_types")
            mapAdapter.toJson(
                writer,
                value_.eligibleSoilTypes
            )
            writer.name("eligible_pot_material_types")
            mapAdapter.toJson(
                writer,
                value_.eligiblePotMaterialTypes
            )
            writer.endObject()
        } else {
            // A null PlantDto is refused rather than written as null. Callers that may hold null
            // should use the nullSafe wrapper, which handles null itself and never reaches this
            // branch.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
    }

    /**
     * Describes the adapter for debugging. The capacity of 30 is the exact length of the result:
     * 21 characters for GeneratedJsonAdapter(, 8 for PlantDto and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(
            capacity = 30
        ) {
            append(
                "GeneratedJsonAdapter("
            )
            append(
                "PlantDto"
            )
            append(
                ')'
            )
        }
    }
}

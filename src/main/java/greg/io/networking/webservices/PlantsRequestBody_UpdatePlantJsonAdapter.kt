/*
 * Converts PlantsRequestBody.UpdatePlant to and from a JSON object with twenty snake_case keys,
 * and treats every value as nullable. fromJson matches each key by its index in options, stores
 * the decoded value in a local, and clears that index's bit in mask. If all twenty keys were
 * present, it calls the constructor directly. Otherwise it passes mask to Kotlin's synthetic
 * default-arguments constructor, which it finds by reflection and caches in constructorRef. toJson
 * writes all twenty keys in the same order as options. Four delegate adapters, one per value type,
 * are shared across the fields.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Instant

class PlantsRequestBody_UpdatePlantJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlantsRequestBody.UpdatePlant>() {
    /**
     * The position of each name here is the index that selectName returns, so it must stay aligned
     * with the when branches in fromJson and with the mask bit each branch clears (index i clears
     * bit 1 shl i).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "born_at",
        "name",
        "pot_size",
        "pot_size_cm",
        "direct_sunlight",
        "sunlight_hours",
        "window_direction_cardinal",
        "grow_light",
        "pot_material_type",
        "pot_drainage",
        "soil_type",
        "near_air_conditioner",
        "near_heater",
        "near_humidifier",
        "environ_type",
        "has_fertilizer_reminders_enabled",
        "ignore_growing_window_recommendation",
        "last_watered_weeks_ago_estimate",
        "last_watered",
        "window_distance_meters"
    )

    /**
     * Despite its name, this adapter also reads and writes last_watered, because both Instant
     * fields need the same conversion.
     */
    private val bornAtAdapter: JsonAdapter<Instant> = moshi.adapter(
        Instant::class.java,
        emptySet(),
        "bornAt"
    )

    /**
     * Shared by all seven string keys: name, sunlight_hours, window_direction_cardinal,
     * pot_material_type, soil_type, environ_type and last_watered_weeks_ago_estimate.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )


    /**
     * Shared by the three float keys pot_size, pot_size_cm and window_distance_meters. It uses the
     * boxed Float type so that a JSON null decodes to null instead of failing.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "potSizeInches"
    )


    /**
     * Shared by the eight boolean keys. It uses the boxed Boolean type so that nulls pass through.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "sunVisibile"
    )


    /**
     * Caches the reflected default-arguments constructor after its first lookup. Volatile makes a
     * stored value visible to other threads; two threads may each look it up once, and they store
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PlantsRequestBody.UpdatePlant>? = null

    /**
     * The capacity 51 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 29 for the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PlantsRequestBody.UpdatePlant").append(')')
    }

    override fun fromJson(reader: JsonReader): PlantsRequestBody.UpdatePlant? {
        reader.beginObject()
        // All 32 bits start set. A set bit among the low twenty tells the default-arguments
        // constructor to use that parameter's default value, and a cleared bit means the key was
        // read from the JSON.
        var mask = -1
        var _bornAt: Instant? = null
        var _name: String? = null
        var _potSizeInches: Float? = null
        var _potSizeCm: Float? = null
        var _sunVisibile: Boolean? = null
        var _sunlightHours: String? = null
        var _windowsDirectionCardinal: String? = null
        var _growLight: Boolean? = null
        var _potType: String? = null
        var _potDrainage: Boolean? = null
        var _soilType: String? = null
        var _nearAirConditioner: Boolean? = null
        var _nearHeatingVent: Boolean? = null
        var _nearHumidifier: Boolean? = null
        var _environType: String? = null
        var _hasFertlizerReminderEnabled: Boolean? = null
        var _ignoreWindowRecommendation: Boolean? = null
        var _lastWateredEstimation: String? = null
        var _lastWateredDate: Instant? = null
        var _windowDistanceMeters: Float? = null
        while (reader.hasNext()) {
            // Returns the matched key's index, or -1 for a key not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value, including any nested object, are dropped
                    // so that the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    _bornAt = bornAtAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null. An explicit null
                    // therefore overrides the property's default, while an absent key keeps it. A
                    // repeated key overwrites the local, and its bit stays cleared.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    _name = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    _potSizeInches = floatAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    _potSizeCm = floatAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    _sunVisibile = booleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    _sunlightHours = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    _windowsDirectionCardinal = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    _growLight = booleanAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    _potType = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    _potDrainage = booleanAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    _soilType = stringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    _nearAirConditioner = booleanAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    _nearHeatingVent = booleanAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    _nearHumidifier = booleanAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    _environType = stringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    _hasFertlizerReminderEnabled = booleanAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    _ignoreWindowRecommendation = booleanAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }

                17 -> {
                    _lastWateredEstimation = stringAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }

                18 -> {
                    // Reuses the Instant adapter declared for born_at.
                    _lastWateredDate = bornAtAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }


                19 -> {
                    _windowDistanceMeters = floatAdapter.fromJson(reader)
                    mask = mask and 0x80000.inv()
                }

            }
        }
        reader.endObject()
        // If all twenty keys were seen, bits 0 through 19 are cleared and only the upper twelve
        // remain, giving 0xfff00000. For example, JSON holding only born_at and name leaves mask
        // as 0xFFFFFFFC, which takes the reflective branch.
        return if (mask == 0xfff00000.toInt()) {
            PlantsRequestBody.UpdatePlant(
                bornAt = _bornAt,
                name = _name,
                potSize = _potSizeInches,
                potSizeCm = _potSizeCm,
                directSunlight = _sunVisibile,
                sunlightHours = _sunlightHours,
                windowDirectionCardinal = _windowsDirectionCardinal,
                growLight = _growLight,
                potMaterialType = _potType,
                potDrainage = _potDrainage,
                soilType = _soilType,
                nearAirConditioner = _nearAirConditioner,
                nearHeater = _nearHeatingVent,
                nearHumidifier = _nearHumidifier,
                environType = _environType,
                hasFertilizerRemindersEnabled = _hasFertlizerReminderEnabled,
                ignoreGrowingWindowRecommendation = _ignoreWindowRecommendation,
                lastWateredWeeksAgoEstimate = _lastWateredEstimation,
                lastWatered = _lastWateredDate,
                windowDistanceMeters = _windowDistanceMeters
            )
        } else {
            // The parameter list is the twenty property types in declaration order, then the Int
            // bitmask, then the marker type that Kotlin adds to default-arguments constructors.
            // The order must match UpdatePlant's primary constructor, or the lookup fails.
            val localConstructor: Constructor<PlantsRequestBody.UpdatePlant> =
                this.constructorRef ?: PlantsRequestBody.UpdatePlant::class.java.getDeclaredConstructor(
                    Instant::class.java,
                    String::class.java,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Instant::class.java,
                    Float::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The final null fills the marker parameter. The constructor substitutes defaults for
            // every parameter whose bit is still set in mask and ignores the null values passed in
            // those positions.
            localConstructor.newInstance(
                _bornAt,
                _name,
                _potSizeInches,
                _potSizeCm,
                _sunVisibile,
                _sunlightHours,
                _windowsDirectionCardinal,
                _growLight,
                _potType,
                _potDrainage,
                _soilType,
                _nearAirConditioner,
                _nearHeatingVent,
                _nearHumidifier,
                _environType,
                _hasFertlizerReminderEnabled,
                _ignoreWindowRecommendation,
                _lastWateredEstimation,
                _lastWateredDate,
                _windowDistanceMeters,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlantsRequestBody.UpdatePlant?) {
        if (value_ == null) {
            // A null top-level value is rejected here. Callers that need to write null must use
            // nullSafe(), which handles null before this method is called.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, even when its property is null. Whether a null is then emitted or
        // omitted depends on the writer's serializeNulls setting.
        writer.name("born_at")
        this.bornAtAdapter.toJson(writer, value_.bornAt)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("pot_size")
        this.floatAdapter.toJson(writer, value_.potSize)
        writer.name("pot_size_cm")
        this.floatAdapter.toJson(writer, value_.potSizeCm)
        writer.name("direct_sunlight")
        this.booleanAdapter.toJson(writer, value_.directSunlight)
        writer.name("sunlight_hours")
        this.stringAdapter.toJson(writer, value_.sunlightHours)
        writer.name("window_direction_cardinal")
        this.stringAdapter.toJson(writer, value_.windowDirectionCardinal)
        writer.name("grow_light")
        this.booleanAdapter.toJson(writer, value_.growLight)
        writer.name("pot_material_type")
        this.stringAdapter.toJson(writer, value_.potMaterialType)
        writer.name("pot_drainage")
        this.booleanAdapter.toJson(writer, value_.potDrainage)
        writer.name("soil_type")
        this.stringAdapter.toJson(writer, value_.soilType)
        writer.name("near_air_conditioner")
        this.booleanAdapter.toJson(writer, value_.nearAirConditioner)
        writer.name("near_heater")
        this.booleanAdapter.toJson(writer, value_.nearHeater)
        writer.name("near_humidifier")
        this.booleanAdapter.toJson(writer, value_.nearHumidifier)
        writer.name("environ_type")
        this.stringAdapter.toJson(writer, value_.environType)
        writer.name("has_fertilizer_reminders_enabled")
        this.booleanAdapter.toJson(writer, value_.hasFertilizerRemindersEnabled)
        writer.name("ignore_growing_window_recommendation")
        this.booleanAdapter.toJson(writer, value_.ignoreGrowingWindowRecommendation)
        writer.name("last_watered_weeks_ago_estimate")
        this.stringAdapter.toJson(writer, value_.lastWateredWeeksAgoEstimate)
        writer.name("last_watered")
        this.bornAtAdapter.toJson(writer, value_.lastWatered)
        writer.name("window_distance_meters")
        this.floatAdapter.toJson(writer, value_.windowDistanceMeters)
        writer.endObject()
    }
}

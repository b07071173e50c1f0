/*
 * Decodes and encodes City while tracking which defaulted properties appeared in the JSON, so that
 * absent ones still get their Kotlin defaults. fromJson reads each known key into a nullable local
 * and clears that parameter's bit in a mask. At the end it calls the primary constructor directly
 * when every defaulted key was seen. Otherwise it calls the synthetic defaults constructor with
 * the mask; that constructor is found by reflection once and cached in constructorRef. toJson
 * writes every property back under its JSON key.
 */
package greg.io.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CityJsonAdapter(moshi: Moshi) : JsonAdapter<City>() {
    /**
     * The position of each name is the number the when in fromJson matches on. It also equals the
     * parameter's position in City, from 0 for id to 16 for countryISO2, and so its bit in the
     * mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "state",
        "name", "city_name", "state_name", "country_name", "state_full",
        "name_and_state", "city_and_state_name", "thumbnail_url", "latitude",
        "longitude", "rep_latitude", "rep_longitude", "slug", "altitude",
        "countryISO2")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Serves the non-null String properties (state, name, cityName, stateName, countryName, slug).
     * Each read through it is followed by an explicit null check, because the adapter itself is
     * typed String?.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "state")

    /**
     * Serves the nullable String properties, whose JSON null is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "stateFullName")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    /**
     * Set after the first reflective lookup so later calls skip reflection. Being volatile, a
     * value stored by one thread is seen by others. Concurrent first calls may each do the lookup
     * before one stores it.
     */
    @Volatile
    private var constructorRef: Constructor<City>? = null

    override fun fromJson(reader: JsonReader): City {
        reader.beginObject()
        // All 32 bits start set, and reading a defaulted parameter's key clears the bit at that
        // parameter's position. state, name, latitude, longitude and altitude have no default and
        // never touch the mask.
        var mask0 = -1
        var id: Int? = null
        var state: String? = null
        var name: String? = null
        var cityName: String? = null
        var stateName: String? = null
        var countryName: String? = null
        var stateFullName: String? = null
        var nameAndState: String? = null
        var cityAndStateName: String? = null
        var thumbnailURL: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var repLatitude: Double? = null
        var repLongitude: Double? = null
        var slug: String? = null
        var altitude: Double? = null
        var countryISO2: String? = null
        // Every branch consumes exactly one value, so the loop ends on the object's closing brace.
        // A repeated key overwrites the earlier local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit "id":
                    // null counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A JSON null for a non-null property throws at once. A missing key is only caught
                // after the loop, by missingProperty.
                1 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> {
                    // The bit is cleared only after the null check passes, so a cleared bit for
                    // cityName, stateName, countryName or slug means a non-null value was stored.
                    cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName", "city_name", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    stateName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateName", "state_name", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName", "country_name", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    stateFullName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    nameAndState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    cityAndStateName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    thumbnailURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                // latitude has no default, so no bit is cleared; an absent key and a JSON null
                // both leave it null.
                10 -> latitude = nullableDoubleAdapter.fromJson(reader)
                11 -> longitude = nullableDoubleAdapter.fromJson(reader)
                12 -> {
                    repLatitude = nullableDoubleAdapter.fromJson(reader)
                    // An explicit "rep_latitude": null still clears bit 12. With latitude 5.0,
                    // repLatitude then stays null instead of copying 5.0; only an absent key
                    // triggers the copy.
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    repLongitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
                        reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> altitude = nullableDoubleAdapter.fromJson(reader)
                16 -> {
                    countryISO2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-property checks below run only after the whole object has been consumed.
        reader.endObject()
        // 0xfffe8c06 is -1 with all twelve defaulted bits cleared (0, 3 to 9, 12, 13, 14 and 16).
        // Only bits 1, 2, 10, 11 and 15 of the non-defaulted parameters and the unused bits 17 to
        // 31 stay set. In this branch the as String casts hold, because those bits are cleared
        // only after a non-null read.
        return if (mask0 == 0xfffe8c06.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            City(
                    id,
                    state ?: throw Util.missingProperty("state", "state",
                        reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    cityName as String,
                    stateName as String,
                    countryName as String,
                    stateFullName,
                    nameAndState,
                    cityAndStateName,
                    thumbnailURL,
                    latitude,
                    longitude,
                    repLatitude,
                    repLongitude,
                    slug as String,
                    altitude,
                    countryISO2
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    City::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                            Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The lookup asks for City's seventeen parameter types, then an int for
                        // the mask and the default-constructor marker type. A single int mask
                        // suffices because City has fewer than 32 parameters.
                        this.constructorRef = it
                    }
            // Any absent defaulted key leaves its bit set, and the synthetic constructor applies
            // the Kotlin default for it. For example, JSON without "rep_latitude" leaves bit 12
            // set, giving mask 0xfffe9c06, so repLatitude takes the latitude value. Arguments
            // follow City's declaration order, then the mask and a null marker, matching the
            // parameter types looked up above.
            localConstructor.newInstance(
                    id,
                    state ?: throw Util.missingProperty("state", "state",
                        reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    cityName,
                    stateName,
                    countryName,
                    stateFullName,
                    nameAndState,
                    cityAndStateName,
                    thumbnailURL,
                    latitude,
                    longitude,
                    repLatitude,
                    repLongitude,
                    slug,
                    altitude,
                    countryISO2,
                    mask0,
                    null
            )
        }
    }

    /**
     * All seventeen keys are written under the same names that options reads, so the output
     * parses back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value: City?) {
        // A null City is refused rather than written as JSON null; nullSafe() must wrap this
        // adapter for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("city_name")
        stringAdapter.toJson(writer, value.cityName)
        writer.name("state_name")
        stringAdapter.toJson(writer, value.stateName)
        writer.name("country_name")
        stringAdapter.toJson(writer, value.countryName)
        writer.name("state_full")
        nullableStringAdapter.toJson(writer, value.stateFullName)
        writer.name("name_and_state")
        nullableStringAdapter.toJson(writer, value.nameAndState)
        writer.name("city_and_state_name")
        nullableStringAdapter.toJson(writer, value.cityAndStateName)
        writer.name("thumbnail_url")
        nullableStringAdapter.toJson(writer, value.thumbnailURL)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("rep_latitude")
        // Null values go through the writer's null handling. With serializeNulls off the key is
        // dropped, so a City with latitude 5.0 and repLatitude null reads back with repLatitude
        // 5.0.
        nullableDoubleAdapter.toJson(writer, value.repLatitude)
        writer.name("rep_longitude")
        nullableDoubleAdapter.toJson(writer, value.repLongitude)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("altitude")
        nullableDoubleAdapter.toJson(writer, value.altitude)
        writer.name("countryISO2")
        nullableStringAdapter.toJson(writer, value.countryISO2)
        writer.endObject()

    }

    /**
     * Capacity 26 is the exact length: 21 characters for the prefix, 4 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("City").append(')')
    }

}

/*
 * Reads and writes UserRequestBody.SaveRegion, whose six fields are all optional. fromJson keeps
 * city_id on its own and puts the five doubles in one array indexed by their position in options.
 * It then passes them by position to the constructor. toJson writes all six keys in the same
 * order.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserRequestBody_SaveRegionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserRequestBody.SaveRegion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("city_id", "home_lat",
            "home_lng", "accuracy", "latitude", "longitude")
    /**
     * The boxed Integer type matches the nullable cityId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "cityId")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "homeLat")

    override fun fromJson(reader: JsonReader): UserRequestBody.SaveRegion {
        var cityId: Int? = null
        // Slot i holds the value for options index i + 1: home_lat, home_lng, accuracy, latitude
        // and longitude in turn. This relies on every index from 1 to 5 naming a Double.
        val doubles = arrayOfNulls<Double>(5)
        reader.beginObject()
        while (reader.hasNext()) {
            when (val index = reader.selectName(options)) {
                0 -> cityId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> doubles[index - 1] = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent keys leave null slots, and the order of these arguments must match SaveRegion's
        // constructor.
        return UserRequestBody.SaveRegion(cityId, doubles[0], doubles[1], doubles[2], doubles[3],
                doubles[4])
    }

    override fun toJson(writer: JsonWriter, value_: UserRequestBody.SaveRegion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city_id")
        nullableIntAdapter.toJson(writer, value_.cityId)
        // The pairs follow the order of options, so the written key order matches the read order.
        listOf("home_lat" to value_.homeLat, "home_lng" to value_.homeLng,
                "accuracy" to value_.accuracy, "latitude" to value_.latitude,
                "longitude" to value_.longitude).forEach { (name, value) ->
            writer.name(name)
            nullableDoubleAdapter.toJson(writer, value)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserRequestBody.SaveRegion)"
}

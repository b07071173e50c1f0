/*
 * Converts TaskAttributes to and from JSON with Moshi. fromJson records in a bit mask whether
 * fertilizer_type_id, the one parameter with a default, was present in the JSON. If it was, the
 * ordinary constructor is called. If not, the Kotlin defaults constructor is found by reflection,
 * cached, and called with that mask so the default is applied. toJson writes both keys.
 */
package greg.io.models.task

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaskAttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TaskAttributes>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("plant_id", "fertilizer_type_id")

    private val plantIdAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "plantId")

    private val fertilizerTypeIdAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "fertilizerTypeId")

    override fun fromJson(reader: JsonReader): TaskAttributes {
        var plantId: Int? = null
        var fertilizerTypeId: String? = null

        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // plant_id has no default value, so reading it leaves mask0 unchanged.
                0 -> plantId = plantIdAdapter.fromJson(reader)

                1 -> {
                    fertilizerTypeId = fertilizerTypeIdAdapter.fromJson(reader)
                    // Clears bit 1, because fertilizerTypeId is the second constructor parameter.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD is -3. mask0 equals it only when fertilizer_type_id appeared, so no default
        // is needed and the plain constructor is enough.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return TaskAttributes(
                plantId = plantId,
                fertilizerTypeId = fertilizerTypeId,
            )
        } else {
            // Here the defaults constructor takes the two values, the int mask and a marker
            // argument, and a set bit tells it to use that parameter's default. For example,
            // {"plant_id":3} leaves mask0 at -1, so bit 1 is set and fertilizerTypeId becomes
            // null.
            val localConstructor: Constructor<TaskAttributes> =
                this.constructorRef ?:
                TaskAttributes::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                plantId,
                fertilizerTypeId,
                mask0,
                null,
            )
        }
    }

    /**
     * Caches the reflective constructor lookup. Volatile makes a lookup done on one thread visible
     * to others, and concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TaskAttributes>? = null

    override fun toJson(
        writer: JsonWriter,
        value: TaskAttributes?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plant_id")
        plantIdAdapter.toJson(writer, value.plantId)
        writer.name("fertilizer_type_id")
        fertilizerTypeIdAdapter.toJson(writer, value.fertilizerTypeId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaskAttributes)"
}

/*
 * Converts IndoorSunlightItem to and from JSON objects keyed by the snake_case names in its Json
 * annotations. Reading matches each key against a fixed option list and hands the value to one of
 * four shared nullable adapters. It also records in a bit mask which of the two defaulted
 * constructor parameters were seen. When both were seen the constructor is called directly;
 * otherwise a synthetic constructor that takes the mask is looked up reflectively and cached.
 * Writing emits every property in declaration order.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [IndoorSunlightItem].
 */
class IndoorSunlightItemJsonAdapter(moshi: Moshi) : JsonAdapter<IndoorSunlightItem>() {
    /**
     * A name's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this exact order. Inserting or reordering a key shifts every branch after
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_healthy",
        "cta_text",
        "cta_text_formatted",
        "distance_to_window_zone",
        "distance_to_window_zone_labels",
        "axis",
        "direct_sunlight",
        "status",
        "indoor_sunlight_status_title",
        "indoor_sunlight_status_enum",
        "environ_type",
        "grow_light",
    )

    /**
     * Uses the boxed Boolean type so a JSON null comes through as Kotlin null. It is shared by
     * isHealthy, directSunlight and growLight, not only the property named here.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHealthy")

    /**
     * Shared by all five String? properties, not only ctaText.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ctaText")

    /**
     * Uses the boxed Int type so a JSON null decodes to null. It serves both distanceToWindowZone
     * and indoorSunlightStatusEnum.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "distanceToWindowZone")

    /**
     * Built for the parameterized type List<String> so elements are read as strings. It is used
     * for both distanceToWindowZoneLabels and axis.
     */
    private val nullableStringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(), "distanceToWindowZoneLabels"
        )

    /**
     * Holds the defaults constructor after its first reflective lookup. Volatile makes a value
     * stored by one thread visible to others. Threads that read null at the same moment each look
     * the constructor up and store an equivalent result.
     */
    @Volatile
    private var nullableConstructorRef: Constructor<IndoorSunlightItem>? = null

    override fun fromJson(reader: JsonReader): IndoorSunlightItem {
        var isHealthy: Boolean? = null

        var ctaText: String? = null

        var ctaTextFormatted: String? = null

        var distanceToWindowZone: Int? = null

        var distanceToWindowZoneLabels: List<String>? = null

        var axis: List<String>? = null

        var directSunlight: Boolean? = null

        var status: String? = null

        var indoorSunlightStatusTitle: String? = null

        var indoorSunlightStatusEnum: Int? = null

        var environType: String? = null

        var growLight: Boolean? = null

        reader.beginObject()
        // Starts with all 32 bits set. Bit 0 stands for isHealthy and bit 1 for ctaText, the only
        // parameters with defaults, and a bit is cleared when its key is read. Keys without
        // defaults leave the mask untouched.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is skipped together with its whole value, so extra keys
                    // holding nested objects or arrays are ignored as well.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isHealthy = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, because an explicit
                    // null still counts as supplied and overrides the default.
                    mask = mask and 1.inv()
                }

                1 -> {
                    ctaText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // No mask bit is needed because this parameter has no default. An absent key
                    // leaves null in place.
                    ctaTextFormatted = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    distanceToWindowZone = nullableIntAdapter.fromJson(reader)
                }

                4 -> {
                    distanceToWindowZoneLabels = nullableStringListAdapter.fromJson(reader)
                }

                5 -> {
                    axis = nullableStringListAdapter.fromJson(reader)
                }

                6 -> {
                    directSunlight = nullableBooleanAdapter.fromJson(reader)
                }

                7 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    indoorSunlightStatusTitle = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    indoorSunlightStatusEnum = nullableIntAdapter.fromJson(reader)
                }

                10 -> {
                    environType = nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    growLight = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, and the mask reaches it only when both
        // is_healthy and cta_text appeared. For example, JSON with only is_healthy gives -1 and
        // 1.inv() = 0xFFFFFFFE, so the reflective path runs with bit 1 still set.
        if (mask == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return IndoorSunlightItem(
                isHealthy = isHealthy,
                ctaText = ctaText,
                ctaTextFormatted = ctaTextFormatted,
                distanceToWindowZone = distanceToWindowZone,
                distanceToWindowZoneLabels = distanceToWindowZoneLabels,
                axis = axis,
                directSunlight = directSunlight,
                status = status,
                indoorSunlightStatusTitle = indoorSunlightStatusTitle,
                indoorSunlightStatusEnum = indoorSunlightStatusEnum,
                environType = environType,
                growLight = growLight,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IndoorSunlightItem> =
                this.nullableConstructorRef ?: IndoorSunlightItem::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.nullableConstructorRef = it }
            // In the trailing mask, a set bit tells the synthetic constructor to use the declared
            // default for that parameter in place of the value passed. The final null fills the
            // marker parameter.
            return localConstructor.newInstance(
                isHealthy,
                ctaText,
                ctaTextFormatted,
                distanceToWindowZone,
                distanceToWindowZoneLabels,
                axis,
                directSunlight,
                status,
                indoorSunlightStatusTitle,
                indoorSunlightStatusEnum,
                environType,
                growLight,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: IndoorSunlightItem?) {
        // This adapter handles only non-null items. Callers that need null support wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as the options list. Null properties are still handed
        // to the writer, whose serializeNulls setting decides whether those keys appear.
        writer.beginObject()
        writer.name("is_healthy")
        nullableBooleanAdapter.toJson(writer, value.isHealthy)

        writer.name("cta_text")
        nullableStringAdapter.toJson(writer, value.ctaText)

        writer.name("cta_text_formatted")
        nullableStringAdapter.toJson(writer, value.ctaTextFormatted)

        writer.name("distance_to_window_zone")
        nullableIntAdapter.toJson(writer, value.distanceToWindowZone)

        writer.name("distance_to_window_zone_labels")
        nullableStringListAdapter.toJson(writer, value.distanceToWindowZoneLabels)

        writer.name("axis")
        nullableStringListAdapter.toJson(writer, value.axis)

        writer.name("direct_sunlight")
        nullableBooleanAdapter.toJson(writer, value.directSunlight)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)

        writer.name("indoor_sunlight_status_title")
        nullableStringAdapter.toJson(writer, value.indoorSunlightStatusTitle)

        writer.name("indoor_sunlight_status_enum")
        nullableIntAdapter.toJson(writer, value.indoorSunlightStatusEnum)

        writer.name("environ_type")
        nullableStringAdapter.toJson(writer, value.environType)

        writer.name("grow_light")
        nullableBooleanAdapter.toJson(writer, value.growLight)

        writer.endObject()
    }

    /**
     * 40 is the exact length: 21 prefix characters, 18 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("IndoorSunlightItem").append(')')
    }
}

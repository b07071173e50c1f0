/*
 * Converts LightSectionItem to and from JSON using the snake_case keys in its Json annotations.
 * fromJson walks the object once and routes each recognised key, by its index in the options list,
 * to a shared nullable adapter. It then calls the constructor directly, since no parameter has a
 * default to track. toJson writes all seven keys back in the same order.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [LightSectionItem].
 */
class LightSectionItemJsonAdapter(moshi: Moshi) : JsonAdapter<LightSectionItem>() {
    /**
     * Index order here must match the when branches in fromJson, which pick properties by
     * position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_healthy",
        "cta_text",
        "min_optimal_dli_mol",
        "max_optimal_dli_mol",
        "min_tolerable_dli_mol",
        "max_tolerable_dli_mol",
        "received_dli_mol",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHealthy")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ctaText")

    /**
     * One boxed Int adapter serves all five Int? properties, so a JSON null decodes to Kotlin null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "minOptimalDliMol")

    override fun fromJson(reader: JsonReader): LightSectionItem {
        var isHealthy: Boolean? = null

        var ctaText: String? = null

        var minOptimalDliMol: Int? = null

        var maxOptimalDliMol: Int? = null

        var minTolerableDliMol: Int? = null

        var maxTolerableDliMol: Int? = null

        var receivedDliMol: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, whatever their shape.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isHealthy = nullableBooleanAdapter.fromJson(reader)
                }

                1 -> {
                    ctaText = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    minOptimalDliMol = nullableIntAdapter.fromJson(reader)
                }

                3 -> {
                    maxOptimalDliMol = nullableIntAdapter.fromJson(reader)
                }

                4 -> {
                    minTolerableDliMol = nullableIntAdapter.fromJson(reader)
                }

                5 -> {
                    maxTolerableDliMol = nullableIntAdapter.fromJson(reader)
                }

                6 -> {
                    receivedDliMol = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Every parameter is nullable and has no default. A key that is missing, or present with
        // null, therefore yields null, and an empty object {} builds an item whose fields are all
        // null.
        return LightSectionItem(
            isHealthy = isHealthy,
            ctaText = ctaText,
            minOptimalDliMol = minOptimalDliMol,
            maxOptimalDliMol = maxOptimalDliMol,
            minTolerableDliMol = minTolerableDliMol,
            maxTolerableDliMol = maxTolerableDliMol,
            receivedDliMol = receivedDliMol,
        )
    }

    override fun toJson(writer: JsonWriter, value: LightSectionItem?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Null properties still pass through the adapters, so whether their keys appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("is_healthy")
        nullableBooleanAdapter.toJson(writer, value.isHealthy)

        writer.name("cta_text")
        nullableStringAdapter.toJson(writer, value.ctaText)

        writer.name("min_optimal_dli_mol")
        nullableIntAdapter.toJson(writer, value.minOptimalDliMol)

        writer.name("max_optimal_dli_mol")
        nullableIntAdapter.toJson(writer, value.maxOptimalDliMol)

        writer.name("min_tolerable_dli_mol")
        nullableIntAdapter.toJson(writer, value.minTolerableDliMol)

        writer.name("max_tolerable_dli_mol")
        nullableIntAdapter.toJson(writer, value.maxTolerableDliMol)

        writer.name("received_dli_mol")
        nullableIntAdapter.toJson(writer, value.receivedDliMol)

        writer.endObject()
    }

    /**
     * 38 is the exact length: 21 prefix characters, 16 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LightSectionItem").append(')')
    }
}

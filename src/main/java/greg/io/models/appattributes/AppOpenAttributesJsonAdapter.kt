/*
 * Maps AppOpenAttributes to and from JSON with Moshi, reading has_plants_to_water through a
 * non-null Boolean adapter and app_configs through a nested AppConfigs adapter. Unknown keys are
 * skipped, and only the Boolean must be present and non-null.
 */
package greg.io.models.appattributes

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AppOpenAttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppOpenAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "has_plants_to_water",
        "app_configs",
    )

    /**
     * The label hasPlantsToWater appears only in error messages from this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "hasPlantsToWater",
    )

    /**
     * Nullable here, so a null or absent app_configs leaves appConfigs null instead of failing.
     */
    private val appConfigsAdapter: JsonAdapter<AppConfigs?> = moshi.adapter(
        AppConfigs::class.java,
        emptySet(),
        "appConfigs",
    )

    override fun fromJson(reader: JsonReader): AppOpenAttributes {
        var hasPlantsToWater: Boolean? = null
        var appConfigs: AppConfigs? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null flag throws immediately, before any later keys are read.
                0 -> hasPlantsToWater = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasPlantsToWater",
                    "has_plants_to_water",
                    reader,
                )
                1 -> appConfigs = appConfigsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"app_configs": null} ends the loop with hasPlantsToWater still null, so
        // construction throws missingProperty.
        return AppOpenAttributes(
            hasPlantsToWater = hasPlantsToWater ?: throw Util.missingProperty(
                "hasPlantsToWater",
                "has_plants_to_water",
                reader,
            ),
            appConfigs = appConfigs,
        )
    }

    /**
     * Writes has_plants_to_water first, then app_configs, whatever order the input used.
     */
    override fun toJson(writer: JsonWriter, value: AppOpenAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_plants_to_water")
        booleanAdapter.toJson(writer, value.hasPlantsToWater)
        writer.name("app_configs")
        appConfigsAdapter.toJson(writer, value.appConfigs)
        writer.endObject()
    }

    /**
     * 39 = 21 + 17 letters of AppOpenAttributes + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AppOpenAttributes").append(')')
    }
}

/*
 * Reads and writes AppConfigPaywall as JSON with Moshi by delegating each field to an adapter
 * resolved once in the constructor. fromJson gathers matched keys into locals and skips unknown
 * ones; toJson always emits the four keys in a fixed order.
 */
package greg.io.models.appattributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AppConfigPaywallJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppConfigPaywall>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "show_paywall_video",
        "current_offering",
        "plan_selection_title",
        "offering_config",
    )

    /**
     * Boxed Boolean, so a JSON null maps to null rather than failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "showPaywallVideo",
    )

    /**
     * One String adapter serves both current_offering and plan_selection_title; the label argument
     * is used only in error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "currentOffering",
    )

    private val offeringConfigAdapter: JsonAdapter<OfferingConfig?> = moshi.adapter(
        OfferingConfig::class.java,
        emptySet(),
        "offeringConfig",
    )

    /**
     * No key is required, so an empty object {} yields an instance with all four properties null,
     * and nothing here throws for a missing or null value.
     */
    override fun fromJson(reader: JsonReader): AppConfigPaywall {
        var showPaywallVideo: Boolean? = null
        var currentOffering: String? = null
        var planSelectionTitle: String? = null
        var offeringConfig: OfferingConfig? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> showPaywallVideo = booleanAdapter.fromJson(reader)
                1 -> currentOffering = stringAdapter.fromJson(reader)
                2 -> planSelectionTitle = stringAdapter.fromJson(reader)
                3 -> offeringConfig = offeringConfigAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppConfigPaywall(
            showPaywallVideo = showPaywallVideo,
            currentOffering = currentOffering,
            planSelectionTitle = planSelectionTitle,
            offeringConfig = offeringConfig,
        )
    }

    /**
     * Only the outer value is rejected when null; null properties are handed to their delegates as
     * they are.
     */
    override fun toJson(writer: JsonWriter, value: AppConfigPaywall?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show_paywall_video")
        booleanAdapter.toJson(writer, value.showPaywallVideo)
        writer.name("current_offering")
        stringAdapter.toJson(writer, value.currentOffering)
        writer.name("plan_selection_title")
        stringAdapter.toJson(writer, value.planSelectionTitle)
        writer.name("offering_config")
        offeringConfigAdapter.toJson(writer, value.offeringConfig)
        writer.endObject()
    }

    /**
     * 38 equals the length of GeneratedJsonAdapter(AppConfigPaywall): 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AppConfigPaywall").append(')')
    }
}

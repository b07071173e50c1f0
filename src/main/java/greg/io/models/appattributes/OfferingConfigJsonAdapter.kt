/*
 * Converts OfferingConfig to and from JSON, using one PaywallConfig adapter for all three plan
 * keys. fromJson fills whichever of monthly, yearly and lifetime appear and skips other keys;
 * toJson writes all three in that order.
 */
package greg.io.models.appattributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OfferingConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OfferingConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "monthly",
        "yearly",
        "lifetime",
    )

    /**
     * Shared by all three keys although labelled monthly; that label only appears in error
     * messages.
     */
    private val paywallConfigAdapter: JsonAdapter<PaywallConfig?> = moshi.adapter(
        PaywallConfig::class.java,
        emptySet(),
        "monthly",
    )

    /**
     * With no required keys, an input holding only "yearly" yields an instance whose monthly and
     * lifetime are null.
     */
    override fun fromJson(reader: JsonReader): OfferingConfig {
        var monthly: PaywallConfig? = null
        var yearly: PaywallConfig? = null
        var lifetime: PaywallConfig? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> monthly = paywallConfigAdapter.fromJson(reader)
                1 -> yearly = paywallConfigAdapter.fromJson(reader)
                2 -> lifetime = paywallConfigAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OfferingConfig(
            monthly = monthly,
            yearly = yearly,
            lifetime = lifetime,
        )
    }

    /**
     * Null plan configs are passed to the shared adapter unchanged rather than being omitted here.
     */
    override fun toJson(writer: JsonWriter, value: OfferingConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("monthly")
        paywallConfigAdapter.toJson(writer, value.monthly)
        writer.name("yearly")
        paywallConfigAdapter.toJson(writer, value.yearly)
        writer.name("lifetime")
        paywallConfigAdapter.toJson(writer, value.lifetime)
        writer.endObject()
    }

    /**
     * 36 = 21 + 14 letters of OfferingConfig + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("OfferingConfig").append(')')
    }
}

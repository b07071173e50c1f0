/*
 * Converts AppConfigs to and from JSON, delegating the single paywall object to an
 * AppConfigPaywall adapter resolved from Moshi at construction.
 */
package greg.io.models.appattributes

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AppConfigsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppConfigs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paywall")

    private val paywallAdapter: JsonAdapter<AppConfigPaywall> = moshi.adapter(
        AppConfigPaywall::class.java,
        emptySet(),
        "paywall",
    )

    override fun fromJson(reader: JsonReader): AppConfigs {
        var paywall: AppConfigPaywall? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "paywall": null fails here with unexpectedNull, which is a different
                // error from the key being absent.
                0 -> paywall = paywallAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paywall",
                    "paywall",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is read, so {} fails with missingProperty for
        // paywall.
        return AppConfigs(
            paywall = paywall ?: throw Util.missingProperty("paywall", "paywall", reader),
        )
    }

    /**
     * Writes exactly one key; a nested null cannot occur because paywall is non-null.
     */
    override fun toJson(writer: JsonWriter, value: AppConfigs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paywall")
        paywallAdapter.toJson(writer, value.paywall)
        writer.endObject()
    }

    /**
     * 32 = 21 characters of prefix + 10 for AppConfigs + 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AppConfigs").append(')')
    }
}

/*
 * Converts PaywallConfig to and from JSON with Moshi, mapping each snake_case key to a property
 * through delegate adapters built once in the constructor and shared across calls. Reading walks
 * the object key by key, matches names against the options table, collects values in nullable
 * locals and builds the model only after endObject. Writing emits all eight keys in a fixed order.
 * Unknown keys are skipped, a repeated key keeps its last value, and is_default_selection is the
 * one key whose absence or null fails the read.
 */
package greg.io.models.appattributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaywallConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PaywallConfig>() {
    /**
     * Key table for selectName; its index order must match the when branches in fromJson, so
     * inserting a key here shifts every later branch unless both are renumbered together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "inverted_applied_discount",
            "is_default_selection",
            "selection_highlight_title",
            "selection_description_trial",
            "selection_description_no_trial",
            "entitlement",
            "button_cta_trial",
            "button_cta_no_trial",
        )

    /**
     * Asks for the boxed Double type, which matches the nullable Double? property rather than a
     * primitive double.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "invertedAppliedDiscount",
        )

    /**
     * Primitive boolean adapter for the one required field; a null result from it is turned into
     * an error in fromJson rather than stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isDefaultSelection",
        )

    /**
     * Shared by all six String? properties; the name given here is only that of the first property
     * that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "selectionHighlightTitle",
        )

    override fun fromJson(reader: JsonReader): PaywallConfig? {
        reader.beginObject()
        var invertedAppliedDiscount: Double? = null
        // Held as Boolean? rather than Boolean so a missing key can be told apart after the loop;
        // for example, reading {} leaves it null and the read fails with missingProperty.
        var isDefaultSelection: Boolean? = null
        var selectionHighlightTitle: String? = null
        var selectionDescriptionTrial: String? = null
        var selectionDescriptionNoTrial: String? = null
        var entitlement: String? = null
        var buttonCtaTrial: String? = null
        var buttonCtaNoTrial: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    invertedAppliedDiscount = nullableDoubleAdapter.fromJson(reader)
                }

                // An explicit null for is_default_selection throws unexpectedNull here, inside the
                // loop, so it never reaches the missing-key check below.
                1 -> {
                    isDefaultSelection =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isDefaultSelection",
                                "is_default_selection",
                                reader,
                            )
                }

                2 -> {
                    selectionHighlightTitle = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    selectionDescriptionTrial = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    selectionDescriptionNoTrial = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    entitlement = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    buttonCtaTrial = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    buttonCtaNoTrial = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Both name and value are consumed so the reader sits on the next key; an
                    // extra entry such as "theme": {...} is dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields pass through as read, so a key that never appeared yields null exactly
        // as an explicit JSON null does.
        return PaywallConfig(
            invertedAppliedDiscount = invertedAppliedDiscount,
            isDefaultSelection =
                isDefaultSelection ?: throw Util.missingProperty(
                    "isDefaultSelection",
                    "is_default_selection",
                    reader,
                ),
            selectionHighlightTitle = selectionHighlightTitle,
            selectionDescriptionTrial = selectionDescriptionTrial,
            selectionDescriptionNoTrial = selectionDescriptionNoTrial,
            entitlement = entitlement,
            buttonCtaTrial = buttonCtaTrial,
            buttonCtaNoTrial = buttonCtaNoTrial,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PaywallConfig?,
    ) {
        // Rejects a null model with an NPE, so this adapter only ever writes a present object.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eight keys are written even when their value is null; whether such null entries show
        // up in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("inverted_applied_discount")
        nullableDoubleAdapter.toJson(
            writer,
            value.invertedAppliedDiscount,
        )

        writer.name("is_default_selection")
        booleanAdapter.toJson(
            writer,
            value.isDefaultSelection,
        )

        writer.name("selection_highlight_title")
        nullableStringAdapter.toJson(
            writer,
            value.selectionHighlightTitle,
        )

        writer.name("selection_description_trial")
        nullableStringAdapter.toJson(
            writer,
            value.selectionDescriptionTrial,
        )

        writer.name("selection_description_no_trial")
        nullableStringAdapter.toJson(
            writer,
            value.selectionDescriptionNoTrial,
        )

        writer.name("entitlement")
        nullableStringAdapter.toJson(
            writer,
            value.entitlement,
        )

        writer.name("button_cta_trial")
        nullableStringAdapter.toJson(
            writer,
            value.buttonCtaTrial,
        )

        writer.name("button_cta_no_trial")
        nullableStringAdapter.toJson(
            writer,
            value.buttonCtaNoTrial,
        )

        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length: 21 characters for GeneratedJsonAdapter(, 13 for
     * PaywallConfig and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(")
            append("PaywallConfig")
            append(')')
        }
}

/*
 * Converts PaywallProperties to and from JSON with four keys: offering is optional, while
 * selected_plan, is_trial_eligible and entry_point are required and may not be null. fromJson
 * assigns each key to a local as it appears and skips unknown names. It checks the required keys
 * only after endObject, so the first missing one in constructor order is the one reported.
 * entry_point has no adapter of its own and goes through selectedPlanAdapter in both directions,
 * since both values are plain strings.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserRequestBody_PaywallPropertiesJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserRequestBody.PaywallProperties>() {
    /**
     * The index order, from offering at 0 to entry_point at 3, is the one the when cases below
     * rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offering", "selected_plan",
            "is_trial_eligible", "entry_point")
    private val offeringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "offering")
    private val selectedPlanAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "selectedPlan")
    private val isTrialEligibleAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isTrialEligible")

    override fun fromJson(reader: JsonReader): UserRequestBody.PaywallProperties {
        var offering: String? = null
        var selectedPlan: String? = null
        var isTrialEligible: Boolean? = null
        var entryPoint: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // offering has no null check, so {"offering": null} and an absent offering both
                // give null.
                0 -> offering = offeringAdapter.fromJson(reader)
                1 -> selectedPlan = selectedPlanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selectedPlan", "selected_plan",
                                reader)
                2 -> isTrialEligible = isTrialEligibleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isTrialEligible", "is_trial_eligible",
                                reader)
                3 -> entryPoint = selectedPlanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("entryPoint", "entry_point", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"offering": "a", "is_trial_eligible": true} reaches here with selectedPlan
        // null, so missingProperty names selectedPlan before entryPoint is ever checked.
        return UserRequestBody.PaywallProperties(
                offering = offering,
                selectedPlan = selectedPlan ?: throw Util.missingProperty("selectedPlan",
                        "selected_plan", reader),
                isTrialEligible = isTrialEligible ?: throw Util.missingProperty("isTrialEligible", "is_trial_eligible", reader),
                entryPoint = entryPoint ?: throw Util.missingProperty("entryPoint",
                        "entry_point", reader)
        )
    }

    override
    /**
     * Writes all four names in the same order as options; a null offering is handed to
     * offeringAdapter like any other value.
     */
    fun toJson(writer: JsonWriter, value_: UserRequestBody.PaywallProperties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offering")
        offeringAdapter.toJson(writer, value_.offering)
        writer.name("selected_plan")
        selectedPlanAdapter.toJson(writer, value_.selectedPlan)
        writer.name("is_trial_eligible")
        isTrialEligibleAdapter.toJson(writer, value_.isTrialEligible)
        writer.name("entry_point")
        selectedPlanAdapter.toJson(writer, value_.entryPoint)
        writer.endObject()
    }

    /**
     * 55 = 21 + 33 + 1, the exact length of the string produced.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("UserRequestBody.PaywallProperties").append(')')
    }
}

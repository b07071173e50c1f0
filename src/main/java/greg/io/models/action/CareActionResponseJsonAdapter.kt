/*
 * Converts CareActionResponse to and from JSON with Moshi. The nested action object is handed to
 * the CareAction adapter from the same Moshi instance, and both flags share one nullable Boolean
 * adapter. Parsing keeps fields in locals and builds the result only after endObject. Writing
 * emits the three keys in a fixed order.
 */
package greg.io.models.action

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class CareActionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CareActionResponse>() {
    /**
     * Indices 0–2 follow this order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action",
        "should_show_review_prompt", "should_show_push_prompt")

    private val careActionAdapter: JsonAdapter<CareAction> =
        moshi.adapter(CareAction::class.java, emptySet(), "action")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldShowReviewPrompt")

    /**
     * Unknown keys are skipped and absent flags stay null. A missing action fails with
     * missingProperty, and an explicit null action fails with unexpectedNull. For example,
     * {"action": {"plant": 3}} gives both flags null.
     */
    override fun fromJson(reader: JsonReader): CareActionResponse {
        var action: CareAction? = null
        var shouldShowReviewPrompt: Boolean? = null
        var shouldShowPushPrompt: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> action = careActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                1 -> shouldShowReviewPrompt = nullableBooleanAdapter.fromJson(reader)
                2 -> shouldShowPushPrompt = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CareActionResponse(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            shouldShowReviewPrompt = shouldShowReviewPrompt,
            shouldShowPushPrompt = shouldShowPushPrompt
        )
    }

    /**
     * A null value_ throws, so callers that need null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CareActionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        careActionAdapter.toJson(writer, value_.action)
        writer.name("should_show_review_prompt")
        nullableBooleanAdapter.toJson(writer, value_.shouldShowReviewPrompt)
        writer.name("should_show_push_prompt")
        nullableBooleanAdapter.toJson(writer, value_.shouldShowPushPrompt)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("CareActionResponse").append(')') }
}

package greg.io.models.action

import ai.b_2
import app.util2.y_2
import yh.c0_2
import yh.f0_2
import yh.t_2
import yh.w_2

class CareActionResponseJsonAdapter(
    moshi: f0_2
) : t_2<CareActionResponse>() {
    private val options: w_2.b_2 = w_2.b_2.a("action",
        "should_show_review_prompt", "should_show_push_prompt")

    private val careActionAdapter: t_2<CareAction> =
        moshi.c(CareAction::class.java, y_2.a, "action")

    /**
     * Both prompt flags share this adapter, so neither is required and either may be null.
     */
    private val nullableBooleanAdapter: t_2<Boolean?> =
        moshi.c(Boolean::class.javaObjectType, y_2.a, "shouldShowReviewPrompt")

    override fun b(reader: w_2): CareActionResponse {
        var action: CareAction? = null
        var shouldShowReviewPrompt: Boolean? = null
        var shouldShowPushPrompt: Boolean? = null
        reader.c()
        while (reader.o()) {
            // Cases 0 to 2 follow the order of names in options; keep both in step.
            when (reader.Z(options)) {
                -1 -> {
                    reader.c0()
                    reader.j0()
                }
                // A null "action" throws here and a missing one after the loop, so a response
                // without an action never parses.
                0 -> action = careActionAdapter.b(reader) ?: throw b_2.n("action", "action", reader)
                1 -> shouldShowReviewPrompt = nullableBooleanAdapter.b(reader)
                2 -> shouldShowPushPrompt = nullableBooleanAdapter.b(reader)
            }
        }
        reader.l()
        return CareActionResponse(
            action = action ?: throw b_2.h("action", "action", reader),
            shouldShowReviewPrompt = shouldShowReviewPrompt,
            shouldShowPushPrompt = shouldShowPushPrompt
        )
    }

    override fun e(writer: c0_2, value_: CareActionResponse?) {
        // Only a non-null response can be written; null throws instead of producing output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.s("action")
        careActionAdapter.e(writer, value_.action)
        writer.s("should_show_review_prompt")
        nullableBooleanAdapter.e(writer, value_.shouldShowReviewPrompt)
        writer.s("should_show_push_prompt")
        nullableBooleanAdapter.e(writer, value_.shouldShowPushPrompt)
        writer.n()
    }

    override fun toString(): String = unnamed.FieldToStringFormatter
        .format(40, "GeneratedJsonAdapter(CareActionResponse)", "StringBuilder(capacity).\u2026builderAction).toString()")
}

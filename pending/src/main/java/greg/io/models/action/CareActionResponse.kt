package greg.io.models.action

import yh.p_2
import yh.u_2

/**
 * action is required; both prompt flags may be null, which is distinct from false.
 */
@u_2(generateAdapter = true)
data class CareActionResponse(
        @p_2(name = "action")
        val action: CareAction,
        @p_2(name = "should_show_review_prompt")
        val shouldShowReviewPrompt: Boolean?,
        @p_2(name = "should_show_push_prompt")
        val shouldShowPushPrompt: Boolean?
)

/*
 * Moshi-mapped record pairing a required CareAction with two optional flags named for review and
 * push prompts.
 */
package greg.io.models.action

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CareActionResponse(
        @Json(name = "action")
        val action: CareAction,
        @Json(name = "should_show_review_prompt")
        val shouldShowReviewPrompt: Boolean?,
        @Json(name = "should_show_push_prompt")
        val shouldShowPushPrompt: Boolean?
)

package greg.io.models.action

import java.time.Instant
import yh.p_2
import yh.u_2

/**
 * plantId is the only non-nullable property; its adapter throws when "plant" is missing or null.
 */
@u_2(generateAdapter = true)
data class CareAction(
        @p_2(name = "plant")
        val plantId: Int,
        @p_2(name = "date_action")
        val dateAction: Instant?,
        @p_2(name = "action_type")
        val actionType: String?,
        @p_2(name = "action_details")
        val actionDetails: String?,
        @p_2(name = "hours_since")
        val hoursSince: Int?,
        @p_2(name = "user")
        val user: Int?
)

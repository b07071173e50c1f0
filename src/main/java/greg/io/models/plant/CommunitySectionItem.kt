/*
 * Moshi-mapped community card section with optional users, count and tag; its PlantCardItem parent
 * always receives ReportSection.community, which no JSON key sets.
 */
package greg.io.models.plant

import greg.io.models.user.UserDto
import app.cyvato.ReportSection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CommunitySectionItem(
  @Json(name = "users")
  public val users: List<UserDto>?,
  @Json(name = "users_count")
  public val usersCount: Int?,
  @Json(name = "tag")
  public val tag: CommunityTag?,
) : PlantCardItem(ReportSection.community)

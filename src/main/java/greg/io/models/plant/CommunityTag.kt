/*
 * Moshi-mapped community tag; the JSON key name maps to tagName, and both strings are optional.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CommunityTag(
  @Json(name = "name")
  public val tagName: String?,
  @Json(name = "display_name")
  public val displayName: String?,
)

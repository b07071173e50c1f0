/*
 * Holds one CTA feed record in which every property is nullable and mapped through @Json to a
 * snake_case key, so a payload with any key missing still decodes; CTAJsonAdapter reads and writes
 * exactly these keys.
 */
package greg.io.models.communityfeed

import java.time.Instant
import java.time.LocalDate
import org.json.JSONObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CTA(
	@Json(name = "created_at")
	val createdAt: Instant?,

	@Json(name = "date")
	val date: LocalDate?,

	@Json(name = "title")
	val title: String?,

	@Json(name = "subtitle")
	val subtitle: String?,

	@Json(name = "action_text")
	val actionText: String?,

	@Json(name = "action_type")
	val actionType: String?,

	@Json(name = "action_url")
	val actionUrl: String?,

	@Json(name = "illustration_type")
	val illustrationType: String?,

	@Json(name = "data")
	val data: JSONObject?,

	@Json(name = "last_served_at")
	val lastServedAt: Instant?,

	@Json(name = "served_count")
	val servedCount: Int?
)

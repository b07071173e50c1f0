/*
 * Holds the two color strings of ux_overrides, both required and non-null in JSON.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UxOverrides(
	@Json(name = "background_color")
	val backgroundColor: String,
	@Json(name = "accent_color")
	val accentColor: String,
)

/*
 * Wraps the app's paywall settings; the paywall object is required in JSON.
 */
package greg.io.models.appattributes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigs(
    @Json(name = "paywall")
    val paywall: AppConfigPaywall,
)

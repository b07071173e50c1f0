/*
 * Holds app-open state from JSON: a required has_plants_to_water flag and optional nested app
 * configs.
 */
package greg.io.models.appattributes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppOpenAttributes(
    @Json(name = "has_plants_to_water")
    val hasPlantsToWater: Boolean,
    @Json(name = "app_configs")
    val appConfigs: AppConfigs?,
)

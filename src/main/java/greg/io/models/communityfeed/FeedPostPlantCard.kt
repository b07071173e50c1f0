/*
 * Holds a plant card's fields as read from JSON. Most fields are nullable, and profileUrl is
 * filled from the share_url key rather than a key of its own name.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * Moshi has no built-in Instant adapter, so decoding last_watered_at needs one registered with the
 * Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class FeedPostPlantCard(
    @Json(name = "id")
    val id: Int,
    @Json(name = "sort_index")
    val sortIndex: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String?,
    @Json(name = "share_url")
    val profileUrl: String,
    @Json(name = "species_name")
    val speciesName: String?,
    @Json(name = "window_distance_ft")
    val windowDistanceFt: Float?,
    @Json(name = "window_distance_meters")
    val windowDistanceMeters: Float?,
    @Json(name = "direct_sunlight")
    val directSunlight: Boolean?,
    @Json(name = "pot_size_inches")
    var potSizeInches: Float?,
    @Json(name = "pot_size_cm")
    var potSizeCm: Float?,
    @Json(name = "pot_drainage")
    val potDrainage: Boolean?,
    @Json(name = "last_watered_at")
    val lastWateredAt: Instant?
)

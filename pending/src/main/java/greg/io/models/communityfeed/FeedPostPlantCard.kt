package greg.io.models.communityfeed

import yh.p_2
import yh.u_2
import java.time.Instant

/**
 * profileUrl is bound to the key "share_url". Pot sizes are var, so they can change after parsing
 * while the other fields stay fixed.
 */
@u_2(generateAdapter = true)
data class FeedPostPlantCard(
    @p_2(name = "id")
    val id: Int,
    @p_2(name = "sort_index")
    val sortIndex: Int,
    @p_2(name = "name")
    val name: String,
    @p_2(name = "thumbnail_url")
    val thumbnailUrl: String?,
    @p_2(name = "share_url")
    val profileUrl: String,
    @p_2(name = "species_name")
    val speciesName: String?,
    @p_2(name = "window_distance_ft")
    val windowDistanceFt: Float?,
    @p_2(name = "window_distance_meters")
    val windowDistanceMeters: Float?,
    @p_2(name = "direct_sunlight")
    val directSunlight: Boolean?,
    @p_2(name = "pot_size_inches")
    var potSizeInches: Float?,
    @p_2(name = "pot_size_cm")
    var potSizeCm: Float?,
    @p_2(name = "pot_drainage")
    val potDrainage: Boolean?,
    @p_2(name = "last_watered_at")
    val lastWateredAt: Instant?
)

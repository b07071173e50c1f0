package greg.io.models.communityfeed

import yh.p_2
import yh.u_2

/**
 * sectionType is transient, so the adapter never reads or writes it.
 */
@u_2(generateAdapter = true)
data class FeedMeta(
    @p_2(name = "item_type")
    val itemType: String,
    @p_2(name = "flavor")
    val flavor: String,
    @p_2(name = "title")
    val title: String,
    @p_2(name = "icon")
    val icon: String?,
    @Transient var sectionType: String? = null,
)

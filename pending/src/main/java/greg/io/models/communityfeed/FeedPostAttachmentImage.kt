package greg.io.models.communityfeed

import yh.p_2
import yh.u_2

/**
 * url defaults to null when absent, which sends the adapter through its defaults constructor.
 */
@u_2(generateAdapter = true)
data class FeedPostAttachmentImage(
    @p_2(name = "id")
    val id: String,
    @p_2(name = "sort_index")
    val sortIndex: Int,
    @p_2(name = "url")
    val url: String? = null
)

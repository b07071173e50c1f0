/*
 * Models carousel entries; compareTo orders them by id string, not sort_index, so id "10" sorts
 * before "9".
 */
package app.community.compose

sealed class ImageCarouselItem(
    open val id: String,
) : Comparable<ImageCarouselItem> {

    final override fun compareTo(other: ImageCarouselItem): Int = id.compareTo(other.id)

    data class ImageView(
        override val id: String,
        val sort_index: Int,
        val photoUrl: String,
        val isLoading: Boolean,
    ) : ImageCarouselItem(id)
}

/*
 * Hands a chosen index and photo list to the adapter listener's onPhotosClick.
 */
package app.navigation2

class PhotosSelectedAction(private val adapter: PostFeedAdapter) : Function2<Int, List<String>, Unit> {
    override fun invoke(click: Int, photos: List<String>) {
        adapter.listener.onPhotosClick(click, photos)
    }
}

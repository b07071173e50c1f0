package app.gallery

/**
 * A gallery cell's taps: onPhotoClick passes the photo's url; onAddPhotoClick passes none.
 */
interface GalleryActionListener {
    fun onPhotoClick(url: String)
    fun onAddPhotoClick()
}

package app.gallery

/**
 * onSelect passes the chosen action as a plain string; onDismiss passes none.
 */
interface GalleryActionListener {
    fun onSelect(action: String)
    fun onDismiss()
}

package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import greg.io.care_app_android.R

/** Opens the photo viewer on [url] among [photos] (the bundle of the merged GalleryClickDispatcher, kind 0). */
class PhotoViewerDirections(private val photos: Array<String>, private val url: String) : NavDirections {
    override val actionId = R.id.open_photo_viewer
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("position", photos.indexOf(url))
            putStringArray("photos", photos)
        }
}

package gallery

import android.os.Bundle
import androidx.navigation.NavArgs

// The gallery screens' arguments, under the keys their callers put.

/** The plant (key "plant") and the gallery's title. */
data class PlantGalleryFragmentArgs(val plantId: Int, val plantName: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PlantGalleryFragmentArgs(bundle.getInt("plant"), bundle.getString("plantName"))
    }
}

/** The photo tapped in the gallery (app.async.OpenGalleryBottomMenuArgs). */
data class GalleryBottomSheetDialogFragmentArgs(
    val plantId: Int,
    val mediaId: String,
    val url: String,
    val photos: Array<String>,
    val isCover: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GalleryBottomSheetDialogFragmentArgs(
            bundle.getInt("plantId"), bundle.getString("mediaId")!!, bundle.getString("url")!!,
            bundle.getStringArray("photos") ?: arrayOf(), bundle.getBoolean("isCover")
        )
    }
}

/** The plant (key "plant") the progress photo is for. */
data class TakeAGalleryPhotoFragmentArgs(val plantId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TakeAGalleryPhotoFragmentArgs(bundle.getInt("plant"))
    }
}

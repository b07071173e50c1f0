package app.feed

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import greg.io.care_app_android.R

/** Opens the post screen (post_navigation) for postId. */
data class OpenPostDetailsDirections(val postId: String, val imageUrl: String?, val source: String?) : NavDirections {
    override val actionId get() = R.id.open_post_details
    override val arguments get() = bundleOf("postId" to postId, "imageUrl" to imageUrl, "source" to source)
}

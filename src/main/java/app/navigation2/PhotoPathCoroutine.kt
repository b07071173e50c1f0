package app.navigation2

import android.net.Uri
import app.community.compose.ImageCarouselItem
import app.util.copyToCacheFile
import greg.io.care_app_android.ui.post.PostViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The placeholder takes the current size as id and position. With 2 items it gets "2", and the
 * resolved entry keeps that id, so an image added meanwhile keeps its own.
 */
fun photoPathCoroutine(scope: CoroutineScope, owner: PostViewModel, imagePath: String) {
    scope.launch(Dispatchers.IO) {
        // Show the original image right away while the cached copy is prepared
        withContext(Dispatchers.Main) {
            owner.setItems(owner.items + ImageCarouselItem.ImageView(
                owner.items.size.toString(), owner.items.size, imagePath, true))
        }
        val imageUri = copyToCacheFile(owner.context, Uri.parse(imagePath))
        withContext(Dispatchers.Main) {
            val mutableItems = owner.items.toMutableList()
            val placeholderId = mutableItems.firstOrNull { item -> item.photoUrl == imagePath }?.id
            // This removes every entry with this path, including one added earlier for the same
            // path.
            mutableItems.removeIf { item -> item.photoUrl == imagePath }
            owner.setItems(mutableItems + ImageCarouselItem.ImageView(
                placeholderId ?: mutableItems.size.toString(), mutableItems.size, imageUri.toString(), false))
        }
    }
}

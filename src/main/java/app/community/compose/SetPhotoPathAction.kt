package app.community.compose

import android.net.Uri
import greg.io.care_app_android.ui.community.ComposeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetPhotoPathAction(
    private val scope: CoroutineScope,
    private val model: ComposeViewModel,
    private val imageUri: String
) {
    fun run() {
        // Runs on the IO dispatcher so the file copy stays off the main thread; load() switches to
        // Main only for the list updates.
        scope.launch(Dispatchers.IO) {
            LoadPhotoUri(model, imageUri).load()
        }
    }

    class LoadPhotoUri(
        private val model: ComposeViewModel,
        private val imageUri: String
    ) {
        suspend fun load() {
            // Show the picked image as a loading placeholder until the cached copy exists
            withContext(Dispatchers.Main) {
                AddCachedPhoto(model, imageUri).add()
            }

            val filePath = Uri.parse(imageUri)
            val path = copyToCache(model.context, filePath)

            withContext(Dispatchers.Main) {
                ReplaceCachedPhoto(model, path, imageUri).replace()
            }
        }

        class AddCachedPhoto(
            private val model: ComposeViewModel,
            private val imageUri: String
        ) {
            fun add() {
                // The new item's id is the current list size, so with two items already selected
                // the placeholder gets id "2" and index 2.
                val currentList = model.selectedItems
                model.setSelectedItems(
                    currentList + ImageCarouselItem.ImageView(
                        currentList.size.toString(),
                        model.selectedItems.size,
                        imageUri,
                        true
                    )
                )
            }
        }

        class ReplaceCachedPhoto(
            private val model: ComposeViewModel,
            private val cachedUri: Uri,
            private val imageUri: String
        ) {
            fun replace() {
                val currentList = model.selectedItems.toMutableList()
                // The cached copy keeps the placeholder's id, so an image added meanwhile keeps its own.
                val placeholderId = currentList.firstOrNull { it.photoUrl == imageUri }?.id
                // Removes every image item whose photoUrl is the picked URI, which drops the
                // placeholder added by add().
                currentList.removeIf {
                    (it as? ImageCarouselItem.ImageView)?.photoUrl == imageUri
                }
                model.setSelectedItems(currentList)

                // Re-read after removal so the index matches the shortened list. The cached item
                // is appended, so [a, placeholder "1", b] becomes [a, b, cached "1"]. Passing
                // false clears the placeholder state set by add().
                val newList = model.selectedItems
                model.setSelectedItems(
                    newList + ImageCarouselItem.ImageView(
                        placeholderId ?: newList.size.toString(),
                        model.selectedItems.size,
                        cachedUri.toString(),
                        false
                    )
                )
            }
        }
    }
}

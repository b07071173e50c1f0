/*
 * Models gallery list entries as a sealed hierarchy of photo, add-photo and pagination items, each
 * tagged with a GalleryViewItemType and ordered by its id string.
 */
package app.gallery

import greg.io.care_app_android.ui.gallery.GalleryViewItemType
import greg.io.care_app_android.ui.gallery.GalleryViewItemType.ADD_PHOTO
import greg.io.care_app_android.ui.gallery.GalleryViewItemType.PAGINATION_ITEM
import greg.io.care_app_android.ui.gallery.GalleryViewItemType.PHOTO
import greg.io.models.plant.PlantGalleryMedia

sealed class GalleryViewItem(
    open val id: String,
    val type: GalleryViewItemType
) : Comparable<GalleryViewItem> {
    /**
     * Plain lexicographic string order, so "ADD_PHOTO" sorts before "PAGINATION_ITEM" ('A' < 'P').
     * Two PhotoItems with the same id but different media compare as 0 yet are not equal.
     */
    override fun compareTo(other: GalleryViewItem) = id.compareTo(other.id)

    data class PhotoItem(
        val photoId: String,
        val media: PlantGalleryMedia
    ) : GalleryViewItem(photoId, PHOTO) {
        override fun toString() = "Photo(id=$photoId, media=$media)"
    }

    data class AddPhotoItem(
        override val id: String = ADD_PHOTO.name
    ) : GalleryViewItem(id, ADD_PHOTO) {
        override fun toString() = "AddPhoto(id=$id)"
    }

    /**
     * Its default id is a fixed string rather than the enum name, unlike AddPhotoItem.
     */
    data class PaginationItem(
        override val id: String = "PAGINATION_ITEM"
    ) : GalleryViewItem(id, PAGINATION_ITEM)
}

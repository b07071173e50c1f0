/*
 * Ties each gallery list item kind to the layout resource that draws it.
 */
package greg.io.care_app_android.ui.gallery

import greg.io.care_app_android.R

enum class GalleryViewItemType(val layoutId: Int) {
    PHOTO(R.layout.gallery_photo_view_item),
    ADD_PHOTO(R.layout.add_photo_view_item),
    PAGINATION_ITEM(R.layout.pagination_view_item)
}

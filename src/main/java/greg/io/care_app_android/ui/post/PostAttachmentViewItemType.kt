package greg.io.care_app_android.ui.post

import greg.io.care_app_android.R

/**
 * Kinds of attachment rows in posts and comments, each carrying the layout resource that is
 * inflated for it.
 */
enum class PostAttachmentViewItemType(val layoutId: Int) {
    COMMENT_PHOTO(R.layout.comment_photo_attachment_view_item),
    PHOTO(R.layout.post_content_photo_attachment_view_item),
    PLANT(R.layout.post_content_plant_attachment_view_item)
}

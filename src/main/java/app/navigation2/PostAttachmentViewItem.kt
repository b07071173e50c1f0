/*
 * Models the attachments shown on a post as photos, comment photos or plants, and each subclass
 * fixes its own PostAttachmentViewItemType. Ordering uses id alone, while equality from the data
 * classes covers every field.
 */
package app.navigation2

import greg.io.care_app_android.ui.post.PostAttachmentViewItemType
import java.time.Instant

public abstract class PostAttachmentViewItem(
    public open val id: String,
    public val type: PostAttachmentViewItemType
) : Comparable<PostAttachmentViewItem> {
    /**
     * Final, so every subtype orders by id; two items with equal ids compare as 0 even when their
     * types differ.
     */
    public final override operator fun compareTo(other: PostAttachmentViewItem): Int =
            id.compareTo(other.id)

    public data class PhotoViewItem(
        public override val id: String,
        public val photoUrl: String?
    ) : PostAttachmentViewItem(id, PostAttachmentViewItemType.PHOTO)

    public data class CommentPhotoViewItem(
        public override val id: String,
        public val photoUrl: String?
    ) : PostAttachmentViewItem(id, PostAttachmentViewItemType.COMMENT_PHOTO)

    /**
     * Window distance and pot size each come as a pair of imperial and metric fields, and any of
     * them may be null.
     */
    public data class PlantViewItem(
        public override val id: String,
        public val name: String,
        public val thumbnailUrl: String?,
        public val profileUrl: String,
        public val speciesName: String?,
        public val windowDistanceFt: Float?,
        public val windowDistanceMeters: Float?,
        public val directSunlight: Boolean?,
        public val potSizeInches: Float?,
        public val potSizeCm: Float?,
        public val potDrainage: Boolean?,
        public val lastWateredAt: Instant?
    ) : PostAttachmentViewItem(id, PostAttachmentViewItemType.PLANT)
}

package mapping

import android.content.res.Resources
import app.util.abbreviatedTimeAgo
import greg.io.models.notifications.NotificationDto
import notifications.list.NotificationItem

/** The notification's row: its title, how long ago it came, and the post it is about, if any. */
fun NotificationDto.toNotificationItem(resources: Resources) = NotificationItem.Notification(
    id, abbreviatedTimeAgo(createdAt, resources), title, associatedUserAvatarThumbnail, imageUrl,
    suggestedAction, associatedUserProfileUrl, data?.opt("post_id")?.toString(),
)

package ac

import app.cyvato.NotificationKind

object CollectionUtils {
    /** The kind of a server cta_type string ("water", "post_water"), or null for an unknown one. */
    fun toNotificationKind(name: String): NotificationKind? = NotificationKind.values().firstOrNull { it.name.equals(name, true) }
}

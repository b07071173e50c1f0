package notifications.list

/** Where a tapped notification leads: its post, or a profile page. */
interface NotificationNavigator {
    fun openPost(postId: String)
    fun openUrl(url: String)
}

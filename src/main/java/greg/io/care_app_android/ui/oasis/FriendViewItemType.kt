/*
 * Enumerates two item kinds, FRIEND and NO_FRIENDS, carrying no extra data.
 */
package greg.io.care_app_android.ui.oasis

enum class FriendViewItemType {
  FRIEND,
  NO_FRIENDS
}

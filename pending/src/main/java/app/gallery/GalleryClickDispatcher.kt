/*
 * Handles clicks for several unrelated screens with one listener class: the integer type picks a
 * branch, and that branch casts target, payload and extra to the types it expects. Branch 0 opens
 * the photo viewer at the tapped photo. Branch 1 swaps a purchase header's chevron and then runs a
 * toggle callback. Branch 2 sends a notification tap to a post or avatar callback, branch 3
 * follows a friend and swaps the buttons, and every other value toggles a survey option. The casts
 * run only at click time, so a wrong set of arguments fails with ClassCastException on the first
 * tap, not at construction.
 */
package app.gallery

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.iap.adapter.ItemViewHolder2
import app.iap.adapter.PurchaseOptionItem
import app.navigation.NavigationHelper
import app.onboarding.PersonaSurveyViewHolder
import app.onboarding.PersonaSurveyViewItem
import app.oasis.FriendViewItem
import app.oasis.FriendsViewHolder
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.gallery.GalleryBottomSheetDialogFragment
import notifications.list.NotificationItem

/** Click listener shared by several screens; [type] selects which action runs. */
class GalleryClickDispatcher(
    val type: Int,
    val target: Any,
    val payload: Any,
    val extra: Any,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        // The else branch catches every value other than 0 to 3, negative values included, and
        // treats them all as a survey option click.
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val photos = target as Array<String>
                val self = payload as GalleryBottomSheetDialogFragment
                val mediaId = extra as String
                // Gives the index of the first matching photo, for example 1 for "b" in
                // ["a","b","c"]; if mediaId is absent, -1 is passed on as the position.
                val startIndex = photos.indexOfFirst { it == mediaId }
                val args = hashMapOf<String, Any>(
                    "position" to startIndex,
                    "photos" to photos,
                )
                val nav = NavigationHelper.navRouterFor(self)
                val bundle = Bundle().apply {
                    // Both keys are always put into args just above, so both Bundle entries are
                    // always written.
                    if (args.containsKey("position")) {
                        putInt("position", args["position"] as Int)
                    }
                    if (args.containsKey("photos")) {
                        @Suppress("UNCHECKED_CAST")
                        putStringArray("photos", args["photos"] as Array<String>)
                    }
                }
                nav.navigate(R.id.open_photo_viewer, bundle, null)
            }
            1 -> {
                val holder = target as ItemViewHolder2.PlainViewHolder
                val item = payload as PurchaseOptionItem.HeaderItem
                @Suppress("UNCHECKED_CAST")
                val toggle = extra as () -> Unit
                val icon = holder.binding.icon
                val root = holder.binding.root
                // Reads item.expanded before toggle is invoked, so the icon is chosen from the
                // state the header had when it was tapped.
                val chevron = if (item.expanded) {
                    ContextCompat.getDrawable(
                        root.context,
                        R.drawable.ic_chevron_up,
                    )
                } else {
                    ContextCompat.getDrawable(
                        root.context,
                        R.drawable.ic_chevron_down,
                    )
                }
                icon.setImageDrawable(chevron)
                toggle.invoke()
            }
            2 -> {
                val item = target as NotificationItem.Notification2
                @Suppress("UNCHECKED_CAST")
                val onPostSelected = payload
                        as (String) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onAvatarSelected = extra
                        as (String) -> Unit
                // A non-empty postId always wins; the avatar URL is used only when postId is null
                // or empty, and nothing runs when both are null or empty.
                if (item.postId?.isNotEmpty() == true) {
                    onPostSelected.invoke(
                        item.postId,
                    )
                } else {
                    item.associatedUserProfileUrl?.takeIf { it.isNotEmpty() }?.let {
                        onAvatarSelected.invoke(it)
                    }
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val onFollow = target as (String) -> Unit
                val item = payload as FriendViewItem.Friend
                val holder = extra as FriendsViewHolder.FriendViewHolder
                // The buttons are swapped right after the callback returns, whatever the follow
                // request later does.
                onFollow.invoke(item.friendId)
                holder.binding.apply {
                    actionButton.visibility = android.view.View.GONE
                    secondaryButton.visibility = android.view.View.VISIBLE
                }
            }
            else -> {
                val holder = target as PersonaSurveyViewHolder.OptionViewHolder
                val item = payload as PersonaSurveyViewItem.OptionItem
                @Suppress("UNCHECKED_CAST")
                val onOptionChanged = extra
                        as (String, Boolean) -> Unit
                holder.binding.apply {
                    // Selection state lives on the surveyOptions view, not on the item, and the
                    // callback receives its negation. When item.key is null, the callback is
                    // skipped but the checkmark and selection still flip.
                    val isSelected = surveyOptions.isSelected
                    if (isSelected) {
                        item.key?.let { onOptionChanged.invoke(it, false) }
                        checkmark.visibility = android.view.View.GONE
                        surveyOptions.isSelected = false
                    } else {
                        item.key?.let { onOptionChanged.invoke(it, true) }
                        checkmark.visibility = android.view.View.VISIBLE
                        surveyOptions.isSelected = true
                    }
                }
            }
        }
    }
}

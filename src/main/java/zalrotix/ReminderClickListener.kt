/*
 * Routes one View click to captured callbacks chosen by an integer kind: ask-an-expert help,
 * enabling or disabling all reminders, or confirming an unfollow or unpin and swapping button or
 * text visibility. The values arrive untyped and are cast on each click, so a caller must pass
 * them in the order and types its kind expects, or the cast throws ClassCastException.
 */
package zalrotix

import android.view.View
import app.community.compose.ViewHolder
import app.community.compose.ViewItem2
import app.navigation2.FeedItemViewHolder
import app.navigation2.PostViewItem

// Click listener shared by several screens; [kind] selects how the captured values are used.
class ReminderClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
) : View.OnClickListener {

    /**
     * Passes turnOffAll as second and turnOnAll as third, matching the order in which kind 1 reads
     * them back.
     */
    internal constructor(item: CareListItem.ManageRemindersItem, turnOnAll: BooleanToggleLambda, turnOffAll: ReloadAction)
            : this(1, item, turnOffAll, turnOnAll)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val tipItem = first as ZalroTixItem.AskAnExpertItem
                val onOpenPaywall = second as () -> Unit
                val onExpertHelpClick = third as () -> Unit
                onExpertHelpClick.invoke()
            }

            1 -> {
                val item = first as CareListItem.ManageRemindersItem
                val enableAll = third as (Boolean) -> Unit
                val disableAll = second as () -> Unit
                // A disabled item turns everything on and passes along its paywall flag; an
                // enabled one turns everything off.
                if (!item.isEnabled) {
                    enableAll(item.isPaywalled)
                } else {
                    disableAll()
                }
            }

            2 -> {
                val showUnfollowConfirmation = first as (String) -> Unit
                val item = second as ViewItem2.MemberViewItem
                val holder = third as ViewHolder.CardViewHolder
                val userId = item.id
                val binding = holder.binding
                showUnfollowConfirmation(userId)
                binding.followButton.visibility = View.VISIBLE
                binding.followingButton.visibility = View.GONE
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here, so an unknown kind is handled as
                // the comment-unpin case.
                val showUnpinConfirmation = first as (String) -> Unit
                val commentItem = second as PostViewItem.CommentViewItem
                val holder = third as FeedItemViewHolder.CommentViewHolder
                showUnpinConfirmation(commentItem.id)
                val binding = holder.binding
                binding.titleText.visibility = View.VISIBLE
                binding.errorText.visibility = View.GONE
            }
        }
    }
}

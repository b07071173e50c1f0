/*
 * Routes a click on a question, plant or friend row to an action chosen by an integer kind fixed
 * at construction. The constructors fill three untyped slots and a callback. onClick casts the
 * slots back to the types its branch expects, so the kind must match the argument order.
 */
package zalrotix

import android.content.res.Resources
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.oasis.FriendViewItem
import app.oasis.FriendsViewHolder
import app.oasis.UnfollowClickListener
import greg.io.care_app_android.R

/**
 * Click listener shared by several list items; [kind] selects the action and
 * how [first], [second] and [third] are read.
 */
@Suppress("UNCHECKED_CAST")
class ItemClickListener private constructor(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
    val callback: (Any?) -> Unit
) : View.OnClickListener {

    constructor(
        holder: FriendsViewHolder.FriendViewHolder,
        resources: Resources,
        item: FriendViewItem.Friend,
        onUnfollowClicked: (Any?) -> Unit
    ) : this(2, holder, resources, item, onUnfollowClicked)

    /**
     * Reorders the arguments into first = item, second = owner and third = secondCallback. For
     * kind 0, owner must be the paywall lambda; for kind 1, it must be the plant view holder.
     */
    constructor(
        item: Comparable<*>,
        owner: Any,
        callback: (Any?) -> Unit,
        secondCallback: (Any?) -> Unit,
        kind: Int
    ) : this(kind, item, owner, secondCallback, callback)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val item = first as CarePageItem.Question
                val onOpenPaywall = second as () -> Unit
                val expandQuestion = third as (Any?) -> Unit
                // Locked questions open the paywall whatever their expanded state.
                if (item.isLocked) {
                    onOpenPaywall()
                } else {
                    val question = item.question
                    // Expanded questions send their id to callback, and collapsed ones send it to
                    // the expand handler.
                    if (item.isExpanded) {
                        callback(question.id)
                    } else {
                        expandQuestion(question.id)
                    }
                }
            }
            1 -> {
                val item = first as PlantListItem.Plant
                val holder = second as PlantListAdapter.PlantViewHolder
                val onClick = third as (Any?) -> Unit
                val plantId = item.plantId
                // Without a plant id the tap is ignored.
                if (plantId != null) {
                    if (holder.opensPlantCard) {
                        callback(plantId)
                    } else {
                        onClick(plantId)
                    }
                }
            }
            else -> {
                // Every kind other than 0 and 1 lands here, not only 2.
                val h = first as FriendsViewHolder.FriendViewHolder
                val resources = second as Resources
                val item = third as FriendViewItem.Friend
                val dialog = AlertDialog.Builder(h.binding.root.context)
                    .setTitle(resources.getString(R.string.unfollow_confirmation, item.username))
                    .setPositiveButton(
                        resources.getString(R.string.yes),
                        UnfollowClickListener(callback, item, h)
                    )
                    .setNegativeButton(resources.getString(R.string.no), null)
                // Shows the built dialog. "No" has no listener, so it only closes the dialog,
                // while "yes" hands callback, item and holder to UnfollowClickListener.
                dialog.show()
            }
        }
    }
}

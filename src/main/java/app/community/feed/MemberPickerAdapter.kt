/*
 * Shows picker rows from a list that AsyncListDiffer diffs with MemberItemCallback, and builds a
 * holder for each item type. Each item's itemType ordinal is used as the view type, and
 * onCreateViewHolder turns it back into a DialogPickerItemType to inflate the plant, member or
 * empty layout. Only member rows are bound: they load the avatar, show the name and handle, and
 * switch the Follow and Following buttons. Clicks on those buttons reach the TagActionListener
 * through two inner handlers.
 */
package app.community.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.community.compose.ViewHolder
import app.community.compose.ViewItem2
import app.databinding.PlainDataBinding
import app.databinding.ProfileFollowBinding
import app.databinding.ImageTextBinding
import app.util.applyDefaultAvatar
import coil.load
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.community.DialogPickerItemType

class MemberPickerAdapter(
    listener: TagActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listener: TagActionListener = listener

    /**
     * The differ owns the current list and posts row updates to this adapter, so every read below
     * goes through differ.currentList.
     */
    private val differ = AsyncListDiffer(this, MemberItemCallback())

    /**
     * Diffing runs off the main thread, so rows change only once the diff is dispatched. Passing
     * null clears the list.
     */
    fun submitList(list: List<ViewItem2>?) = differ.submitList(list)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal comes back as viewType and is used as an index into
        // DialogPickerItemType.values(), so each item's type must have a matching constant at that
        // position in that enum.
        return differ.currentList[position].itemType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so each one is a ViewHolder subtype and this
        // cast holds.
        val currentHolder = holder as ViewHolder
        val currentItem = differ.currentList[position]

        // Grid and empty holders fall to the empty else branch, so their layouts keep whatever
        // they got when inflated.
        when (currentHolder) {
            is ViewHolder.CardViewHolder -> {
                // A CardViewHolder exists only for the MEMBER type, so this cast assumes that
                // items of that type are MemberViewItem. Any other item would throw
                // ClassCastException.
                val item = currentItem as ViewItem2.MemberViewItem
                // New handler objects are made on each bind; being inner classes, they reach the
                // adapter's listener.
                val onRemoveListener = this.OnRemoveMemberHandler()
                val onBlockListener = this.OnBlockMemberHandler()

                currentHolder.binding.apply {
                    avatarImage.load(item.avatarUrl) {
                        applyDefaultAvatar()
                        crossfade(true)
                        placeholder(R.color.gray_8)
                        error(R.color.gray_8)
                    }

                    nameText.text = item.firstName

                    // For example, userName "gardener" is shown as "@gardener".
                    val userName = "@${item.userName}"

                    subtitleText.text = userName

                    val followRequestButton = followButton
                    val followingRemoveButton = followingButton

                    // The current user's own entry shows no action buttons
                    if (item.isCurrentUser) {
                        followRequestButton.visibility = View.GONE
                        followingRemoveButton.visibility = View.GONE
                    } else {
                        // isFriend is nullable: both null and false show Follow.
                        if (item.isFriend == true) {
                            followRequestButton.visibility = View.GONE
                            followingRemoveButton.visibility = View.VISIBLE
                        } else {
                            followRequestButton.visibility = View.VISIBLE
                            followingRemoveButton.visibility = View.GONE
                        }
                    }

                    // Click listeners are reassigned on every bind so a recycled view reports the
                    // id of the item it now shows.
                    // An unfollowed member shows Follow again at once, as the follow branch below swaps.
                    followingRemoveButton.setOnClickListener {
                        onRemoveListener.invoke(item.id)
                        // The swap changes only the views. The next bind sets them again from
                        // item.isFriend, so it lasts until a rebind unless a list with the updated
                        // item is submitted.
                        followingRemoveButton.visibility = View.GONE
                        followRequestButton.visibility = View.VISIBLE
                    }

                    // TapHandler kind 0's branch: a followed member shows Following at once.
                    followRequestButton.setOnClickListener {
                        onBlockListener.invoke(item.id)
                        followRequestButton.visibility = View.GONE
                        followingRemoveButton.visibility = View.VISIBLE
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemType = DialogPickerItemType.values()[viewType]

        // The when covers every DialogPickerItemType with no else, so any new constant needs its
        // own branch here.
        return when (itemType) {
            DialogPickerItemType.PLANT_PICKER -> {
                val currentBinding = DataBindingUtil.inflate<ImageTextBinding>(
                    inflater, R.layout.dialog_plant_picker_item, parent, false
                )

                ViewHolder.GridItemViewHolder(currentBinding)
            }
            DialogPickerItemType.MEMBER -> {
                val currentBinding = DataBindingUtil.inflate<ProfileFollowBinding>(
                    inflater, R.layout.dialog_member_picker_item, parent, false
                )

                ViewHolder.CardViewHolder(currentBinding)
            }
            DialogPickerItemType.NO_PLANTS -> {
                val currentBinding = DataBindingUtil.inflate<PlainDataBinding>(
                    inflater, R.layout.compose_no_plants_have_been_added_view_item, parent, false
                )

                ViewHolder.EmptyViewHolder(currentBinding)
            }
        }
    }

    /**
     * Despite its name, it forwards the clicked id to listener.onUnfollowTag.
     */
    private inner class OnRemoveMemberHandler : Function1<String, Unit> {
        override fun invoke(id: String) {
            listener.onUnfollowTag(id)
        }
    }

    /**
     * Despite its name, it forwards the clicked id to listener.onFollowTag.
     */
    private inner class OnBlockMemberHandler : Function1<String, Unit> {
        override fun invoke(id: String) {
            listener.onFollowTag(id)
        }
    }
}

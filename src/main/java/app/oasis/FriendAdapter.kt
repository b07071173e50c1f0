/*
 * Feeds a RecyclerView from a list of friend items that AsyncListDiffer diffs in the background,
 * with one view type per FriendViewItemType ordinal. getItemViewType returns the item's type
 * ordinal, and onCreateViewHolder turns it back into the enum to inflate either a friend row or
 * the empty-list placeholder. While binding, friend rows get callbacks that send open, remove and
 * follow actions to the shared listener.
 */
package app.oasis

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FollowingViewItemBinding
import app.databinding.ContainerBinding
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.oasis.FriendViewItemType

class FriendAdapter(
    listener: FriendActionListener
) : RecyclerView.Adapter<FriendsViewHolder>() {
    val listener: FriendActionListener = listener
    private val differ = AsyncListDiffer(this, FriendDiffCallback())

    /**
     * Setting the list only submits it for diffing, so currentList, and with it this getter, keeps
     * returning the old list until the diff has been applied.
     */
    var friendItems: List<FriendViewItem>
        get() = differ.currentList
        set(value) = differ.submitList(value)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int) : Int {
        return differ.currentList[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: FriendsViewHolder, position: Int) {
        val item = differ.currentList[position]

        when (holder) {
            is FriendsViewHolder.FriendViewHolder -> {
                // The cast holds because a FriendViewHolder is only created for the FRIEND view
                // type, which comes from this same item's type. Remove goes to onRemove, the
                // open-friend callback goes to onFollow, and link taps go to onOpen.
                holder.bind(
                    item = item as FriendViewItem.Friend,

                    onRemoveFriend = FriendRemoveHandler(this),
                    onOpenFriend = FriendOpenHandler(this),
                    onOpenLink = { id ->
                        listener.onOpen(id)
                    }
                )
            }
            is FriendsViewHolder.NoFriendsViewHolder -> {
                // Nothing to bind
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FriendsViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Indexing values() with viewType reverses the ordinal from getItemViewType, so both sides
        // stay in step even if the enum is reordered.
        return when (FriendViewItemType.values()[viewType]) {
            FriendViewItemType.FRIEND -> {
                val binding: FollowingViewItemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.following_view_item,
                    parent,
                    false,
                )

                FriendsViewHolder.FriendViewHolder(binding)
            }
            FriendViewItemType.NO_FRIENDS -> {
                val binding: ContainerBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.no_follows_view_item,
                    parent,
                    false,
                )

                FriendsViewHolder.NoFriendsViewHolder(binding)
            }
        }
    }
}

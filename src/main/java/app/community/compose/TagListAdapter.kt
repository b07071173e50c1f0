/*
 * Shows hashtag, mention and "no users" rows in a RecyclerView from a list kept by an
 * AsyncListDiffer. A row's view type is the ordinal of its item's TagItemType, and
 * onCreateViewHolder maps that ordinal back to pick the holder class and layout. onBindViewHolder
 * then casts the item to the ViewItem subclass that matches the holder, so each item's type must
 * agree with its class. Clicks on a row are passed through a handler object that calls the
 * adapter's public listener.
 */
package app.community.compose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util.SelectionListener
import app.util.applyDefaultAvatar
import coil.load
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.community.TagItemType

class TagListAdapter(val listener: SelectionListener) :
    RecyclerView.Adapter<ComposeViewHolder>() {

    override fun onBindViewHolder(holder: ComposeViewHolder, position: Int) {
        val currentItem = differ.currentList[position]
        if (holder is ComposeViewHolder.PrimaryViewHolder) {
            val binding = holder.binding
            val item = currentItem as ViewItem.TagViewItem
            // The handler is built from the bound item, not from the clicked text, so a click
            // reports the whole tag item.
            val selectListener = TagSelectLambda(this, currentItem)

            val uriString = R.drawable.ic_hashtag
            val image = binding.hashtagIcon
            // The icon is a fixed drawable resource, with gray_8 shown while it loads and if it
            // fails.
            image.load(uriString) {
                crossfade(true)
                placeholder(R.color.gray_8)
                error(R.color.gray_8)
            }
            binding.displayName.text = item.displayName
            binding.subtitle.text = item.subtitle
            binding.root.setOnClickListener { selectListener(item.name) }

        }

        else if (holder is ComposeViewHolder.SecondaryViewHolder) {

            val binding = holder.binding
            val item2 = currentItem as ViewItem.MentionViewItem
            val listener2 = TagSelectedHandler(this, currentItem)

            val image = binding.hashtagIcon
            val image2 = item2.user.avatarUrl
            image.load(image2) {
                applyDefaultAvatar()
            }
            // Mention rows show "@" plus the user name; a click passes that user name without the
            // "@".
            val appName = "@" + item2.user.userName
            binding.displayName.text = appName
            binding.subtitle.text = item2.user.firstName
            binding.root.setOnClickListener { listener2(item2.user.userName) }
        } else if (holder is ComposeViewHolder.TertiaryViewHolder) {

            val binding = holder.binding
            val item3 = currentItem as ViewItem.NoUsersViewItem
            binding.noUsersMentions.text = item3.label
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeViewHolder {

        val from = LayoutInflater.from(parent.context)
        // This relies on getItemViewType returning an ordinal of this same enum; reordering
        // TagItemType keeps the two in step.
        val itemType = TagItemType.values()[viewType]
        return when (itemType) {
            TagItemType.HASHTAG_ITEM -> {
                ComposeViewHolder.PrimaryViewHolder(
                    DataBindingUtil.inflate(
                        from,
                        itemType.layoutId,
                        parent,
                        false
                    )
                )
            }
            TagItemType.MENTION_ITEM -> {
                ComposeViewHolder.SecondaryViewHolder(
                    DataBindingUtil.inflate(
                        from,
                        itemType.layoutId,
                        parent,
                        false
                    )
                )
            }
            TagItemType.NO_USERS_ITEM -> {
                ComposeViewHolder.TertiaryViewHolder(
                    DataBindingUtil.inflate(
                        from,
                        itemType.layoutId,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int =differ.currentList[position].type.ordinal

    /**
     * Rows are matched by key to find moves, inserts and removals, then compared with equals to
     * decide whether a matched row is rebound.
     */
    private val differ: AsyncListDiffer<ViewItem> = AsyncListDiffer(this, TagDiffCallback())

    /**
     * The diff runs off the main thread and the list is swapped in when it ends. A null list
     * clears the rows, and no completion callback is passed.
     */
    fun submitList(items: List<ViewItem?>?) {
        differ.submitList(items, null)
    }

    class TagDiffCallback : DiffUtil.ItemCallback<ViewItem>() {
        override fun areItemsTheSame(oldItem: ViewItem, newItem: ViewItem): Boolean = oldItem.key == newItem.key

        override fun areContentsTheSame(oldItem: ViewItem, newItem: ViewItem): Boolean = oldItem == newItem
    }
}

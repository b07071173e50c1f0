/*
 * Shows a mixed feed in a RecyclerView. Items are diffed in the background by an AsyncListDiffer.
 * Each item's itemType ordinal becomes its view type, which onCreateViewHolder maps back through
 * FeedViewItemType.values() to inflate the matching data-binding layout and holder.
 * onBindViewHolder then casts both the holder and the item to fill the views and attach click
 * handlers, building new handler objects from the adapter on every bind. New data must arrive
 * through submitList, whose callback runs only after the list is committed and only while the
 * given lifecycle owner is not destroyed.
 */
package app.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.codec.AwsInitCallback
import app.databinding.CommunityActionsBinding
import app.databinding.EmptyFrameBinding
import app.databinding.ImageAndTextsBinding
import app.databinding.InfoBindingBase
import app.databinding.PostDetailBaseBinding
import app.databinding.ThreeImageBaseBinding
import coil.imageLoader
import coil.request.ImageRequest
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.feed.FeedViewItemType
import app.util.LinkTouchListener
import app.util.ShareLinkAction
import app.util.TagClickAction
import app.util.TextLinker
import app.util.applyAvatarWithBorder
import app.util.applyDefaultAvatar
import app.util.applyRoundedCorners
import app.util.bindImage
import spans.addClickableSpan

/**
 * The click handlers created during binding are given this adapter rather than the listener
 * itself.
 */
class FeedAdapter(
    val listener: FeedItemListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * currentList from this differ is the only data source for the count, the view type and
     * binding. Passing the adapter lets the differ send its computed insert, remove and change
     * events here.
     */
    val differ = AsyncListDiffer(this, DiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made in onCreateViewHolder is a RoundedImageViewHolder subtype, so this
        // cast holds. Each branch below also casts the item, so an item whose itemType does not
        // match its FeedItem subclass throws ClassCastException.
        val vh = holder as RoundedImageViewHolder
        val item = differ.currentList[position]
        when (vh) {
            is RoundedImageViewHolder.PostViewHolder -> {
                val item = item as FeedItem.Post
                
                // These handlers are new per bind and wrap the adapter; the hashtag and URL
                // handlers are shared by the title spans and the body text below.
                val internalListener1 = PostPairHandler(this)
                val internalListener2 = PostIdHandler(this)
                val internalListener3 = PostIdDeleteHandler(this)
                val internalListener5 = HashtagItemHandler(this)
                val internalListener6 = UrlHandler(this)

                val binding = vh.binding
                val context = binding.root.context

                val root = binding.root
                val res = root.context.resources
                binding.actionTextView.setText(item.authorName)
                // The handle comes from a format string resource with the username as its
                // argument.
                val handle = root.context.resources.getString(R.string.at_prefix, item.username)

                binding.badgeView.setText(handle)
                binding.dateView.setText(item.createdAt)
                val postTitle = binding.sharesView
                val postTitleStr = item.title
                // The title is highlighted first, then scanned for mentions and tags. A match
                // starting with "#" gets a TagClickAction and one starting with "@" gets a
                // ShareLinkAction, so a title such as "Hi #roses @ann" ends up with two clickable
                // spans. A null title hides the view.
                postTitleStr?.let {
                    val text = TextLinker.buildHighlightedText(context, postTitleStr)
                    val matcher = TextLinker.MENTION_OR_TAG_PATTERN.matcher(postTitleStr)
                    while (matcher.find()) {
                        val tag = matcher.group()
                        if (tag.startsWith("#")){
                            val tag2 = matcher.group()
                            text.addClickableSpan(tag2, TagClickAction(tag2, internalListener5))
                        }
                        val tag2 = matcher.group()
                        if(tag2.startsWith("@")){
                            val tag3 = matcher.group()
                            text.addClickableSpan(tag3, ShareLinkAction(context, tag3, internalListener6))
                        }
                    }
                    postTitle.setText(text)
                    // As in the body (TextLinker.bindLinkedText), a touch on a span reaches it.
                    postTitle.setOnTouchListener(LinkTouchListener(text))
                    postTitle.visibility = View.VISIBLE
                } ?: run {
                    postTitle.visibility = View.GONE
                }
                val body = binding.timeView
                val bodyStr = item.body
                // Both branches set visibility, as holders are recycled.
                bodyStr?.let {
                    body.visibility = View.VISIBLE
                    TextLinker.bindLinkedText(bodyStr, body, internalListener5, internalListener6, context)
                } ?: run {
                    body.visibility = View.GONE
                }
                
                val avatar = binding.avatarView
                // The avatar always uses secondaryIcon and hides primaryIcon, whichever badge case
                // follows.
                val binding2 = avatar.binding
                binding2.secondaryIcon.visibility = View.VISIBLE
                binding2.primaryIcon.visibility = View.GONE
                // A null isStaff counts as not staff. Staff is tested first, so a post that is
                // both staff and verified takes the staff branch.
                val isStaff = item.isStaff == true
                val image = binding2.secondaryIcon
                val group = binding2.iconGroup
                val staffImage = binding2.tertiaryIcon
                val avatarUrl = item.authorAvatar
                // Staff gets the badge group and a cornflower-bordered avatar. Verified gets the
                // tertiary badge and the default style. Everyone else gets neither badge and no
                // placeholder. Each branch sets both badge views because holders are recycled.
                if (isStaff) {
                    staffImage.visibility = View.GONE
                    group.visibility = View.VISIBLE
                    val loader = image.context.imageLoader
                    val builder = ImageRequest.Builder(image.context).apply {
                        data(avatarUrl)
                        target(image)
                        placeholder(R.drawable.placeholder_user)
                        applyAvatarWithBorder(binding2.root.context, R.color.cornflower)
                    }
                    loader.enqueue(builder.build())
                } else if (item.isVerified == true) {
                    staffImage.visibility = View.VISIBLE
                    group.visibility = View.GONE
                    val loader = image.context.imageLoader
                    val builder = ImageRequest.Builder(image.context).apply {
                        data(avatarUrl)
                        target(image)
                        placeholder(R.drawable.placeholder_user)
                        applyDefaultAvatar()
                    }
                    loader.enqueue(builder.build())
                } else {
                    staffImage.visibility = View.GONE
                    group.visibility = View.GONE
                    val loader = image.context.imageLoader
                    val builder = ImageRequest.Builder(image.context).apply {
                        data(avatarUrl)
                        target(image)
                        applyDefaultAvatar()
                    }
                    loader.enqueue(builder.build())
                }

                // A null showQuestionSignal hides the view, the same as false.
                if (item.showQuestionSignal == true) {
                    binding.usernameView.visibility = View.VISIBLE
                } else {
                    binding.usernameView.visibility = View.GONE
                }

                binding.actionLabelView.visibility = if (item.hasPinnedComments == true) View.VISIBLE else View.GONE

                AwsInitCallback.bindXp(binding.bodyView, item.authorXp)

                // A null photo list counts as zero photos.
                val photoUrls = item.photoUrls
                val photoCount = photoUrls?.size ?: 0

                val icon2 = binding.thirdIconView
                val icon1 = binding.secondIconView
                val icon3 = binding.fourthIconView
                val extraPhotoCount = binding.footerView

                // Zero photos hides all four views. One photo shows it alone in fourthIconView.
                // Two or more show the first two side by side, and the footer gives the overflow
                // count, so 5 photos show "+3". Each case resets the other views' visibility for
                // recycled holders.
                when (photoCount) {
                    0 -> {
                        extraPhotoCount.visibility = View.GONE
                        icon3.visibility = View.GONE
                        icon1.visibility = View.GONE
                        icon2.visibility = View.GONE
                    } 1 -> {
                        extraPhotoCount.visibility = View.GONE
                        icon3.visibility = View.VISIBLE
                        icon1.visibility = View.GONE
                        icon2.visibility = View.GONE
                        val photoUrl = photoUrls?.firstOrNull()
                        val loader = icon3.context.imageLoader
                        val builder = ImageRequest.Builder(icon3.context).apply {
                            data(photoUrl)
                            target(icon3)
                            // styleImage comes from the holder, so every photo request uses the
                            // holder's image styling.
                            with(vh) { styleImage() }
                        }
                        loader.enqueue(builder.build())
                    } else -> {
                        extraPhotoCount.visibility = View.GONE
                        icon3.visibility = View.GONE
                        icon1.visibility = View.VISIBLE
                        icon2.visibility = View.VISIBLE
                        val photoUrl1 = photoUrls?.get(0)
                        val loader1 = icon1.context.imageLoader
                        val builder1 = ImageRequest.Builder(icon1.context).apply {
                            data(photoUrl1)
                            target(icon1)
                            with(vh) { styleImage() }
                        }
                        loader1.enqueue(builder1.build())

                        val photoUrl2 = photoUrls?.get(1)
                        val loader2 = icon2.context.imageLoader
                        val builder2 = ImageRequest.Builder(icon2.context).apply {
                            data(photoUrl2)
                            target(icon2)
                            with(vh) { styleImage() }
                        }
                        loader2.enqueue(builder2.build())

                        if (photoUrls?.isEmpty() == false) {
                            if (photoCount > 2){
                                extraPhotoCount.setText("+" + (photoCount - 2))
                                extraPhotoCount.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                // One visibility value drives the plant photo, name and species, so all three show
                // or hide together. The image request is still enqueued when the URL is null.
                val plantPhotoUrl = item.plantPhotoUrl
                val visibility = if (plantPhotoUrl != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val plantPhoto = binding.firstIconView
                val builder = ImageRequest.Builder(plantPhoto.context).apply {
                    data(plantPhotoUrl)
                    target(plantPhoto)
                    applyRoundedCorners(root.context)
                }
                plantPhoto.context.imageLoader.enqueue(builder.build())

                val plantName = binding.labelView
                plantName.setText(item.plantName)
                
                val plantDescription = binding.likesView
                plantDescription.setText(item.plantSpecies)
                
                plantName.visibility = visibility
                plantDescription.visibility = visibility
                plantPhoto.visibility = visibility

                // Only likesByUser equal to 1 counts as liked, and that picks the filled or
                // outline like icon.
                val liked = item.likesByUser == 1
                val postLike = if (liked) {
                    R.drawable.ic_liked
                } else {
                    R.drawable.ic_like
                }
                val postShare = binding.handleView
                postShare.setCompoundDrawablesWithIntrinsicBounds(postLike, 0,0,0)
                val likesCount = item.likeCount
                // A zero count shows the word label instead of "0", so 0 likes shows the like
                // string and 12 likes shows "12". Comments follow the same rule.
                val likes = if (likesCount == 0) {
                    res.getString(R.string.like)
                } else {
                    likesCount.toString()
                }
                postShare.setText(likes)
                val commentsCount = item.commentCount
                val comments = if (commentsCount == 0) {
                    res.getString(R.string.comment)
                } else {
                    commentsCount.toString()
                }
                val commentView = binding.commentsView
                commentView.setText(comments)
                // A new mutable int holder is made on every bind, so nothing in it carries over
                // from an earlier item bound to this recycled holder.
                val lastClick = kotlin.jvm.internal.Ref.IntRef()
                // LikeClickListener gets the liked state read at bind time, the holder, the item
                // and both id handlers.
                postShare.setOnClickListener(LikeClickListener(lastClick, liked, vh, item, internalListener3, internalListener2))
                // Tapping anywhere on the card passes the post id and its feedPostItemType.
                root.setOnClickListener { internalListener1(item.id, item.feedPostItemType) }
            }
            is RoundedImageViewHolder.ProfileViewHolder -> {
                val item = item as FeedItem.Insight
                val internalListener = UrlOpenHandler(this)
                val binding = vh.binding
                val avatarView = binding.title
                val unit = item.subtitle
                avatarView.setText(unit)

                val titleView = binding.subtitle
                val str = item.title
                titleView.setText(str)

                val imageView = binding.icon
                val root = binding.root
                val builder = ImageRequest.Builder(imageView.context).apply {
                    data(item.photoUrl)
                    target(imageView)
                    placeholder(R.drawable.placeholder_user)
                    applyRoundedCorners(root.context)
                }

                imageView.context.imageLoader.enqueue(builder.build())

                // With a null url the tap does nothing.
                root.setOnClickListener { item.url?.let { internalListener(it) } }
            }
            is RoundedImageViewHolder.LoadingViewHolder -> {
            }
            is RoundedImageViewHolder.CommentViewHolder -> {
                val item = item as FeedItem.SectionHeader
                val managerViewModel = vh.binding
                val handler = HashtagClickLambda(this)

                val icon = item.icon
                // The icon is set as a background resource; a null icon hides the image view.
                icon?.let { icon: Int ->
                    managerViewModel.iconImage.visibility = View.VISIBLE
                    managerViewModel.iconImage.setBackgroundResource(icon)
                } ?: run {
                    managerViewModel.iconImage.visibility = View.GONE
                }

                val subtitle = managerViewModel.subtitleText
                val text = item.text
                subtitle.setText(text)
                val title = managerViewModel.titleText
                // The title view and the click both need an icon and text. Otherwise the listener
                // is cleared to null so a recycled holder keeps no click from an earlier header.
                if (icon != null && text != null) {
                    title.visibility = View.VISIBLE

                    managerViewModel.root.setOnClickListener { handler(text) }
                } else {
                    title.visibility = View.GONE
                    managerViewModel.root.setOnClickListener(null)
                }
            }
            is RoundedImageViewHolder.MemberViewHolder -> {
                val item = item as FeedItem.MemberCount
                val internalListener = MemberClickLambda(this)
                val memberBinding = vh.binding
                val memberCountLabel = memberBinding.label
                val memberLabel = memberBinding.root
                val memberCount = item.memberCount
                val memberCountDisplay = item.memberCountDisplay
                // A count of zero shows memberCountDisplay as it is. Otherwise the plural form is
                // picked with memberCountDisplay.toInt() as the quantity and filled in with
                // memberCountDisplay.
                val text = if (memberCount != 0) memberLabel.context.resources.getQuantityString(R.plurals.x_members, memberCountDisplay.toInt(), memberCountDisplay) else memberCountDisplay
                memberCountLabel.setText(text)
                val memberIcon1 = memberBinding.firstIcon
                val memberIcon2 = memberBinding.secondIcon
                val memberIcon3 = memberBinding.thirdIcon
                // Avatars come only from the last details entry. getOrNull gives null for
                // positions past the end, so a list of one result passes null for the second and
                // third icons.
                val detail = item.details?.lastOrNull()
                val memberList = detail?.results
                
                val authorIcon1 = memberList?.getOrNull(0)?.avatarUrl
                bindImage(authorIcon1, memberIcon1, true)
                
                val authorIcon2 = memberList?.getOrNull(1)?.avatarUrl
                bindImage(authorIcon2, memberIcon2, true)
                
                val authorIcon3 = memberList?.getOrNull(2)?.avatarUrl
                bindImage(authorIcon3, memberIcon3, true)

                // The click passes the whole MemberCount item, not just its count.
                memberLabel.setOnClickListener { internalListener(item) }
            }
            is RoundedImageViewHolder.ArticleViewHolder -> {
                val item = item as FeedItem.EmptyState
                val internalListener1 = TagClickLambda(this)
                val internalListener2 = TagSelectionHandler(this)
                val communityBinding = vh.binding

                // The two buttons send the same tag to different handlers.
                communityBinding.askButton.setOnClickListener { internalListener1(item.tag) }
                val communityBinding2 = communityBinding.postButton
                communityBinding2.setOnClickListener { internalListener2(item.tag) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal from getItemViewType, so values()[viewType] gets back the same
        // enum constant. The when is an expression over the enum, so a new constant will not
        // compile without a branch here.
        val itemType = FeedViewItemType.values()[viewType]
        val holder = when (itemType) {
            FeedViewItemType.POST -> {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                val binding = DataBindingUtil.inflate<PostDetailBaseBinding>(inflater, itemType.layoutId, parent, false)
                RoundedImageViewHolder.PostViewHolder(binding)
            }
            FeedViewItemType.INSIGHT -> {
                val binding = DataBindingUtil.inflate<ImageAndTextsBinding>(inflater, itemType.layoutId, parent, false)
                RoundedImageViewHolder.ProfileViewHolder(binding)
            }
            FeedViewItemType.PAGINATION_ITEM -> {
                val binding = DataBindingUtil.inflate<EmptyFrameBinding>(inflater, itemType.layoutId, parent, false)
                RoundedImageViewHolder.LoadingViewHolder(binding)
            }
            FeedViewItemType.SECTION_HEADER -> {
                val binding = DataBindingUtil.inflate<InfoBindingBase>(inflater, itemType.layoutId, parent, false)
                RoundedImageViewHolder.CommentViewHolder(binding)
            }
            FeedViewItemType.MEMBER_COUNT_HEADER -> {
                val binding = DataBindingUtil.inflate<ThreeImageBaseBinding>(inflater, itemType.layoutId, parent, false)
                RoundedImageViewHolder.MemberViewHolder(binding)
            }
            FeedViewItemType.EMPTY_STATE_ITEM -> {
                val binding = DataBindingUtil.inflate<CommunityActionsBinding>(inflater, itemType.layoutId, parent, false)
                RoundedImageViewHolder.ArticleViewHolder(binding)
            }
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        val feedViewItem = differ.currentList[position]
        // The ordinal links this method to onCreateViewHolder. Both use the same enum, so
        // reordering its constants changes the numbers without breaking the mapping.
        return feedViewItem.itemType.ordinal
    }

    /**
     * The runnable is handed to the differ as its commit callback, so it runs after the new list
     * becomes currentList, unless the owner is destroyed by then.
     */
    fun submitList(list: List<FeedItem>, owner: LifecycleOwner, runnable: Runnable) {
        differ.submitList(list) {
            // The owner's state is checked once, when the commit finishes, not observed.
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) runnable.run()
        }
    }

    /**
     * Items count as the same entry when both id and itemType match, so a Post and an Insight that
     * share an id stay separate entries.
     */
    class DiffCallback : DiffUtil.ItemCallback<FeedItem>() {
        override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
            when {
                // Only these six Post fields are compared. A change to any other field, such as
                // photos, avatar or staff flag, alone does not rebind the row. A like count going
                // from 3 to 4 does.
                oldItem is FeedItem.Post && newItem is FeedItem.Post -> {
                    return oldItem.id == newItem.id &&
                            (oldItem.title == newItem.title) &&
                            (oldItem.body == newItem.body) &&
                            (oldItem.likeCount == newItem.likeCount) &&
                            (oldItem.likesByUser == newItem.likesByUser) &&
                            (oldItem.commentCount == newItem.commentCount)
                }
                // Insights compare only id, url and title; a change to the subtitle or photo alone
                // is not redrawn.
                oldItem is FeedItem.Insight && newItem is FeedItem.Insight ->{
                    return  oldItem.id == newItem.id &&
                            (oldItem.url == newItem.url) &&
                            (oldItem.title == newItem.title)
                }
                else -> {
                    // Any other pair, including two items of different subclasses, falls back to
                    // equals.
                    return oldItem == newItem
                }
            }

        }
        override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem) =
            oldItem.id == newItem.id && oldItem.itemType == newItem.itemType
    }
}

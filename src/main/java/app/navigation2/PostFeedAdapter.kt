/*
 * Renders a post's detail screen as one RecyclerView with three row kinds: the post itself, its
 * comments and a no-comments row. getItemViewType returns the ordinal of each item's viewItemType,
 * and onCreateViewHolder turns that number back into a PostViewItemType to inflate the matching
 * data-binding layout and holder. The full onBindViewHolder fills every view, including a nested
 * horizontal list of attachments. The payload overload refreshes only the like count and icon when
 * the first payload is true. The three nullable flags are read at bind time, so they take effect
 * only on rows bound after they are set.
 */
package app.navigation2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PostDetailBinding
import app.databinding.ProfileBindingBase2
import app.databinding.TextBinding
import app.gallery.ActionClickListener
import app.codec.AwsInitCallback
import app.util.TextLinker.bindLinkedText
import app.util.applyAvatarWithBorder
import app.util.applyDefaultAvatar
import app.util.wateredAgo
import coil.load
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.post.PostViewItemType

/**
 * Every click is forwarded through small callback objects that are built around this adapter at
 * bind time or at holder creation, rather than through listener directly.
 */
class PostFeedAdapter(val listener: PostActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once per post-card bind. Only true makes the card drop potSizeInches; null or false
     * makes it drop potSizeCm.
     */
    var postVisibilityFlag: Boolean? = null
    /**
     * A null value is treated as false when comment rows are bound.
     */
    var canEditPost: Boolean? = null
    /**
     * A null value is treated as false, which hides both the pinned label and the pin action on
     * every comment row.
     */
    var canComment: Boolean? = null

    /**
     * currentList is the single source for counts, view types and bound items, so a new list must
     * go through submitList and not through mutation of the current one.
     */
    val differ = AsyncListDiffer(this, PostDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The ordinal must match the order of PostViewItemType.values() that onCreateViewHolder
     * indexes. Reordering the enum is only safe because both sides use the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        val post = differ.currentList[position]
        return post.viewItemType.ordinal
    }

    /**
     * The holder's type decides which PostViewItem subclass the item is cast to. An item whose
     * viewItemType disagrees with its class throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as FeedItemViewHolder
        val post = differ.currentList[position]
        when (item) {
            is FeedItemViewHolder.PostContentViewHolder ->
            {
                val viewItem = post as PostViewItem.PostContentViewItem
                // Copied to a local so that every plant in this bind sees the same value.
                val postVisibilityFlag = this.postVisibilityFlag
                val sharePost = UrlCallback(this)
                val reportPost = PostHideCallback(this)
                val deletePost = PostDeleteCallback(this)
                val editPost = HashtagCallback(this)
                with(item) {
                    // The holder's URL list is rebuilt on each bind so that it never keeps entries
                    // from a recycled post. A photo with a null url becomes an empty string, so
                    // the list keeps one entry per photo.
                    items.clear()
                    items.addAll(viewItem.photos?.map { it.url ?: "" } ?: emptyList())
                    // The photo adapter comes from the holder's own Lazy, so a recycled holder
                    // reuses the same nested adapter and only its list changes.
                    val feedItemPhotosAdapter = lazyHolder
                    with(binding) {
                        val adapter = feedItemPhotosAdapter.value
                        // A new horizontal LinearLayoutManager is attached on every bind, which
                        // resets the nested scroll position.
                        with(postList) {
                            this.adapter = adapter
                            layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                        }

                        // Photos come first and plants after them, so a post with 2 photos and 1
                        // plant submits the list [photo, photo, plant].
                        val taggedPhotos = mutableListOf<PostAttachmentViewItem>()
                        viewItem.photos?.let { photos ->
                            taggedPhotos.addAll(photos.map { PostAttachmentViewItem.PhotoViewItem(it.id, it.url) })
                        }
                        // The pot size field is cleared on the source plant object itself, before
                        // the copy is made. The item in currentList therefore keeps the cleared
                        // value after this bind.
                        viewItem.plants?.let { plants ->
                            taggedPhotos.addAll(
                                plants.map {
                                    // Only one pot size unit is kept on the card
                                    if (postVisibilityFlag == true) {
                                        it.potSizeInches = null
                                    } else {
                                        it.potSizeCm = null
                                    }
                                    PostAttachmentViewItem.PlantViewItem(
                                        id = it.id.toString(),
                                        name = it.name,
                                        thumbnailUrl = it.thumbnailUrl,
                                        profileUrl = it.profileUrl,
                                        speciesName = it.speciesName,
                                        windowDistanceFt = it.windowDistanceFt,
                                        windowDistanceMeters = it.windowDistanceMeters,
                                        directSunlight = it.directSunlight,
                                        potSizeInches = it.potSizeInches,
                                        potSizeCm = it.potSizeCm,
                                        potDrainage = it.potDrainage,
                                        lastWateredAt = it.lastWateredAt
                                    )
                                }
                            )
                        }
                        // The null commit callback means nothing runs after the nested diff is
                        // applied.
                        adapter.differ.submitList(taggedPhotos, null)

                        likesText.text = viewItem.authorName
                        // Post cards show the avatar in secondaryIcon. Comment rows use
                        // primaryIcon instead.
                        avatarView.apply {
                            binding.secondaryIcon.visibility = View.VISIBLE
                            binding.primaryIcon.visibility = View.GONE
                            // Staff is checked first, so an author who is both staff and verified
                            // gets the bordered avatar and iconGroup, and tertiaryIcon stays
                            // hidden.
                            when {
                                viewItem.isStaff == true -> {
                                    binding.tertiaryIcon.visibility = View.GONE
                                    binding.iconGroup.visibility = View.VISIBLE
                                    binding.secondaryIcon.load(viewItem.authorAvatarUrl) {
                                        applyAvatarWithBorder(binding.root.context, R.color.cornflower)
                                    }
                                }
                                viewItem.isVerified == true -> {
                                    binding.tertiaryIcon.visibility = View.VISIBLE
                                    binding.iconGroup.visibility = View.GONE
                                    binding.secondaryIcon.load(viewItem.authorAvatarUrl) {
                                        applyDefaultAvatar()
                                    }
                                }
                                else -> {
                                    binding.tertiaryIcon.visibility = View.GONE
                                    binding.iconGroup.visibility = View.GONE
                                    binding.secondaryIcon.load(viewItem.authorAvatarUrl) {
                                        applyDefaultAvatar()
                                    }
                                }
                            }
                        }
                        commentsText.text = root.context.resources.getString(
                            R.string.at_prefix, viewItem.authorUsername
                        )
                        // Tapping the avatar does nothing when authorShareUrl is null.
                        avatarView.setOnClickListener { viewItem.authorShareUrl?.let { sharePost(it) } }
                        AwsInitCallback.bindXp(sharesText, viewItem.authorXp)
                        // A null title or body hides its text view. Otherwise bindLinkedText fills
                        // the text and passes the two callbacks on for linked parts of the text.
                        viewItem.title?.let {
                            timeText.visibility = View.VISIBLE
                            bindLinkedText(it, timeText, editPost, sharePost, root.context)
                        } ?: run {
                            timeText.visibility = View.GONE
                        }
                        viewItem.body?.let {
                            viewsText.visibility = View.VISIBLE
                            bindLinkedText(it, viewsText, editPost, sharePost, root.context)
                        } ?: run {
                            viewsText.visibility = View.GONE
                        }

                        titleText.text = viewItem.createdAt.let { wateredAgo(it, root.context.resources) }

                        val divider = dividerView
                        // A null location hides both the location text and its divider. Any other
                        // value, including an empty one, shows both.
                        with(countText) {
                            if (viewItem.location == null) {
                                visibility = View.GONE
                                divider.visibility = View.GONE
                            } else {
                                visibility = View.VISIBLE
                                divider.visibility = View.VISIBLE
                                text = viewItem.location
                            }
                            // Hidden on every full bind, so a spinner left over from a like tap on
                            // a recycled holder is cleared.
                            progressBar.visibility = View.GONE
                        }

                        with(subtitleText) {
                            visibility = View.VISIBLE
                            text = viewItem.likeCount.toString()
                            // Only a likesByUser of exactly 1 shows the liked icon. Null or any
                            // other value shows the outline icon.
                            setCompoundDrawablesWithIntrinsicBounds(
                                if (viewItem.likesByUser == 1) {
                                    R.drawable.ic_liked
                                } else {
                                    R.drawable.ic_like
                                },
                                0, 0, 0
                            )
                            // The count becomes INVISIBLE instead of GONE, so the row keeps its
                            // width while the spinner shows. If likesByUser is neither 0 nor 1, no
                            // callback runs and the spinner stays until the next bind.
                            setOnClickListener {
                                item.binding.subtitleText.visibility = View.INVISIBLE
                                item.binding.progressBar.visibility = View.VISIBLE
                                // 1 calls the unlike callback and 0 calls the like callback.
                                when (viewItem.likesByUser) {
                                    1 -> reportPost(viewItem.id)
                                    0 -> deletePost(viewItem.id)
                                }
                            }
                        }
                    }
                }
            }
            is FeedItemViewHolder.CommentViewHolder -> {
                val viewItem = post as PostViewItem.CommentViewItem
                // Both permissions are resolved once here and captured by the click listeners
                // below.
                val canEdit = canEditPost ?: false
                val canComment = this.canComment ?: false
                val reportComment = CommentReportCallback(this)
                val deleteCommentId = CommentDeleteCallback(this)
                val postId = OpenUrlHandler(this)
                val postCommentId = CommentVoteHandler(this)
                val hashtagClickAction = HashtagClickAction(this)
                val viewCommentId = CommentIdHandler(this)
                // A new Lazy is created on every comment bind, so its value is computed again each
                // time instead of being kept on the holder as the post card does.
                val feedItemPhotosAdapter = lazy(PostContentSupplier(item))
                with(item) {
                    // Same rebuild as the post card: a photo with a null url becomes an empty
                    // string, so the list keeps one entry per photo.
                    comments.clear()
                    comments.addAll(viewItem.photos?.map { it.url ?: "" } ?: emptyList())
                    with(binding) {
                        val adapter = feedItemPhotosAdapter.value
                        with(itemsRecycler) {
                            this.adapter = adapter
                            layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                        }
                        val taggedPhotos = mutableListOf<PostAttachmentViewItem>()
                        viewItem.photos?.let { photos ->
                            taggedPhotos.addAll(photos.map { PostAttachmentViewItem.CommentPhotoViewItem(it.id, it.url) })
                        }
                        adapter.differ.submitList(taggedPhotos, null)

                        // The nested list is shown only when the comment has at least one photo.
                        if (taggedPhotos.isEmpty()) {
                            itemsRecycler.visibility = View.GONE
                        } else {
                            itemsRecycler.visibility = View.VISIBLE
                        }

                        subtitleText.text = viewItem.authorName
                        labelText.text = root.context.getString(
                            R.string.at_prefix, viewItem.authorUsername
                        )
                        detailText.text = viewItem.createdAt.let { wateredAgo(it, root.context.resources) }
                        AwsInitCallback.bindXp(valueText, viewItem.authorXp)
                        // A null comment clears footerText, so a recycled row never shows the text
                        // of an earlier comment.
                        viewItem.comment?.let {
                            bindLinkedText(it, footerText, hashtagClickAction, postId, root.context)
                        } ?: run {
                            footerText.text = ""
                        }

                        // Clears any spinner left over from an earlier like tap on this holder.
                        with(loadingBar) {
                            visibility = View.GONE
                        }
                        // Uses the same like rule as the post card: 1 shows the liked icon and its
                        // tap goes to reportComment, 0 goes to deleteCommentId, and any other
                        // value leaves the spinner showing.
                        with(emptyText) {
                            visibility = View.VISIBLE
                            text = viewItem.likeCount.toString()
                            setCompoundDrawablesWithIntrinsicBounds(
                                if (viewItem.likesByUser == 1) {
                                    R.drawable.ic_liked
                                } else {
                                    R.drawable.ic_like
                                },
                                0,
                                0,
                                0
                            )
                            setOnClickListener {
                                item.binding.emptyText.visibility = View.INVISIBLE
                                item.binding.loadingBar.visibility = View.VISIBLE
                                when (viewItem.likesByUser) {
                                    1 -> reportComment(viewItem.id)
                                    0 -> deleteCommentId(viewItem.id)
                                }
                            }
                        }

                        // Here primaryIcon carries the avatar and secondaryIcon is hidden, the
                        // reverse of the post card. Staff still takes precedence over verified.
                        avatarView.apply {
                            binding.secondaryIcon.visibility = View.GONE
                            binding.primaryIcon.visibility = View.VISIBLE
                            when {
                                viewItem.isStaff == true -> {
                                    binding.tertiaryIcon.visibility = View.GONE
                                    binding.iconGroup.visibility = View.VISIBLE
                                    binding.primaryIcon.load(viewItem.authorAvatarUrl) {
                                        applyAvatarWithBorder(binding.root.context, R.color.cornflower)
                                    }
                                }
                                viewItem.isVerified == true -> {
                                    binding.tertiaryIcon.visibility = View.VISIBLE
                                    binding.iconGroup.visibility = View.GONE
                                    binding.primaryIcon.load(viewItem.authorAvatarUrl) {
                                        applyDefaultAvatar()
                                    }
                                }
                                else -> {
                                    binding.tertiaryIcon.visibility = View.GONE
                                    binding.iconGroup.visibility = View.GONE
                                    binding.primaryIcon.load(viewItem.authorAvatarUrl) {
                                        applyDefaultAvatar()
                                    }
                                }
                            }
                        }
                        avatarView.setOnClickListener { viewItem.authorShareUrl?.let { postId(it) } }

                        // Opens the comment menu, with edit and delete for the user's own comment.
                        val voteCommentClickListener = View.OnClickListener {
                            postCommentId(viewItem.isOwnComment, viewItem.id)
                        }
                        editButton.setOnClickListener(voteCommentClickListener)
                        // Example: canComment is true and isPinned is true, so the pinned label
                        // shows. If canComment is false, the label is hidden whatever isPinned is.
                        val showPinnedVisibility = canComment && viewItem.isPinned
                        titleText.visibility = if (showPinnedVisibility) View.VISIBLE else View.GONE
                        // The pin action shows only when all four conditions hold. For instance,
                        // with canComment and canEdit both true, no pinned comment on the post and
                        // someone else's comment, it is visible.
                        val showMeCommentVisibility = canComment && canEdit && !viewItem.postHasPinnedComment && !viewItem.isOwnComment
                        with(errorText) {
                            visibility = if (showMeCommentVisibility) View.VISIBLE else View.GONE
                            // The view is switched to pinned right away, without waiting for
                            // viewCommentId to report back. A later full rebind with new data is
                            // what corrects it.
                            setOnClickListener {
                                viewCommentId(viewItem.id)
                                item.binding.titleText.visibility = View.VISIBLE
                                item.binding.errorText.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            is FeedItemViewHolder.NoCommentsViewHolder -> {
                // The no-comments row holds no data. Only its click action is wired, through a new
                // RefreshAction on each bind.
                val refreshCallback = RefreshAction(this)
                with(item) {
                    binding.textView.setOnClickListener(ActionClickListener(refreshCallback, 14))
                }
            }
        }
    }

    /**
     * A partial bind handles only like-state refreshes. An empty payload list falls back to the
     * full bind, and a non-empty list whose first element is not true leaves the row as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = holder as FeedItemViewHolder
        when (item) {
            is FeedItemViewHolder.PostContentViewHolder -> {
                if (payloads.isEmpty()) {
                    onBindViewHolder(holder, position)
                } else {
                    // The like state is read from currentList, not from the payload. The payload
                    // only signals that the like state should be redrawn.
                    val post = differ.currentList[position]
                    val viewItem = post as PostViewItem.PostContentViewItem
                    // A TRUE first payload only refreshes the like state
                    if (payloads[0] == true) {
                        with(item as FeedItemViewHolder.PostContentViewHolder) {
                            val likes = viewItem.likesByUser == 1
                            // A null likeCount is shown as 0 in this path.
                            val likeCount = viewItem.likeCount?.toInt() ?: 0
                            val onLikeClickListener = PostIdHandler(this@PostFeedAdapter)
                            val onLikeToggleClickListener = PostIdToggleHandler(this@PostFeedAdapter)
                            val postId = viewItem.id
                            with(binding) {
                                progressBar.visibility = View.GONE
                                with(subtitleText) {
                                    visibility = View.VISIBLE
                                    text = likeCount.toString()
                                    setCompoundDrawablesWithIntrinsicBounds(
                                        if (likes) {
                                            R.drawable.ic_liked
                                        } else {
                                            R.drawable.ic_like
                                        },
                                        0,
                                        0,
                                        0
                                    )
                                    // likes and postId are captured at bind time, so the tap acts
                                    // on the state shown when the row was last refreshed. 1 goes
                                    // to the toggle handler and anything else to the like handler.
                                    setOnClickListener {
                                        subtitleText.visibility = View.INVISIBLE
                                        progressBar.visibility = View.VISIBLE
                                        if (likes) onLikeToggleClickListener(postId) else onLikeClickListener(postId)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is FeedItemViewHolder.CommentViewHolder -> {
                if (payloads.isEmpty()) {
                    onBindViewHolder(holder, position)
                } else {
                    val post = differ.currentList[position]
                    val viewItem = post as PostViewItem.CommentViewItem
                    // A TRUE first payload only refreshes the like state
                    if (payloads[0] == true) {
                        with(item as FeedItemViewHolder.CommentViewHolder) {
                            val likes =
                                viewItem.likesByUser == 1
                            val setCommentLikeId = CommentIdToggleHandler(this@PostFeedAdapter)
                            val removeCommentLikeId = CommentRemoveCallback(this@PostFeedAdapter)
                            val commentId = viewItem.id
                            with(binding) {
                                loadingBar.visibility = View.GONE
                                with(emptyText) {
                                    visibility = View.VISIBLE
                                    text = viewItem.likeCount.toString()
                                    setCompoundDrawablesWithIntrinsicBounds(
                                        if (likes) {
                                            R.drawable.ic_liked
                                        } else {
                                            R.drawable.ic_like
                                        },
                                        0,
                                        0,
                                        0
                                    )
                                    // Unlike the post card, the click behaviour is wrapped in a
                                    // LikeClickListener instance that receives the holder, the
                                    // current like state, the comment id and both handlers.
                                    setOnClickListener(LikeClickListener(item, likes, removeCommentLikeId, commentId, setCommentLikeId))
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // The no-comments row has no partial update, so every payload leads to a full
                // bind.
                onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Turns the ordinal from getItemViewType back into an enum entry. A view type outside the
        // enum's range throws ArrayIndexOutOfBoundsException.
        val postViewType = PostViewItemType.values()[viewType]
        return when (postViewType) {
            PostViewItemType.POST -> {
                // Each branch inflates the layout named by the enum entry's layoutId, with
                // attachToParent set to false because RecyclerView attaches the item view itself.
                val binding: PostDetailBinding = DataBindingUtil.inflate(
                    inflater, postViewType.layoutId, parent, false, null
                )
                // Photo and share actions are bound once per holder, not once per bind, so they
                // outlive any single item the holder shows.
                val selectPhoto = PhotosSelectedAction(this)
                val shareView = ShareUrlAction(this)
                FeedItemViewHolder.PostContentViewHolder(binding, selectPhoto, shareView)
            }
            PostViewItemType.COMMENT -> {
                val binding: ProfileBindingBase2 = DataBindingUtil.inflate(
                    inflater, postViewType.layoutId, parent, false, null
                )
                // Comment holders receive only a photo action. Their other callbacks are created
                // in onBindViewHolder.
                val selectPhoto = PhotosChangedAction(this)
                FeedItemViewHolder.CommentViewHolder(binding, selectPhoto)
            }
            PostViewItemType.NO_COMMENTS -> {
                val binding: TextBinding = DataBindingUtil.inflate(
                    inflater, postViewType.layoutId, parent, false, null
                )
                FeedItemViewHolder.NoCommentsViewHolder(binding)
            }
        }
    }
}

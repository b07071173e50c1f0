/*
 * Shows a post's attachments in a RecyclerView, where each item is a post photo, a comment photo
 * or a plant card. Lists arrive through an AsyncListDiffer, and every position lookup, count and
 * view-type query reads the differ's current list. The view type is the item type's enum ordinal,
 * which onCreateViewHolder maps back to choose a layout and holder class. Binding loads images
 * with Coil using rounded corners, and taps are reported to the listener either as an adapter
 * position or as a plant's profile URL.
 */
package app.navigation2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util.applyRoundedCorners
import app.util.wateredAgo
import coil.imageLoader
import coil.request.ImageRequest
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.post.PostAttachmentViewItemType

class PostAttachmentAdapter(val listener: PhotoAttachmentListener) :
    RecyclerView.Adapter<PostAttachmentViewHolder>() {

    /**
     * Callers submit new lists here; the diff is computed off the main thread, so currentList
     * changes only once that result is applied, not at the moment of submission.
     */
    val differ = AsyncListDiffer<PostAttachmentViewItem>(this, AttachmentDiffCallback())

    private class AttachmentDiffCallback : DiffUtil.ItemCallback<PostAttachmentViewItem>() {

        override fun areContentsTheSame(
            oldItem: PostAttachmentViewItem,
            newItem: PostAttachmentViewItem
        ): Boolean {
            // Uses the items' own equals, so a bound row is refreshed only when that equality
            // reports a difference.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: PostAttachmentViewItem,
            newItem: PostAttachmentViewItem
        ): Boolean {
            // Identity is the id alone, so an item that keeps its id is updated in place rather
            // than removed and re-inserted.
            return oldItem.id == newItem.id
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is turned back into the enum in onCreateViewHolder; for example a PLANT item
        // yields PLANT's ordinal, which selects the plant layout and holder again.
        return differ.currentList[position].type.ordinal
    }

    override fun onBindViewHolder(holder: PostAttachmentViewHolder, position: Int) {
        val item = differ.currentList[position]

        when(holder) {
            is PostAttachmentViewHolder.PhotoViewHolder -> {
                // The cast holds because the view type chose this holder from the same item; an
                // item whose type disagrees with its class would throw ClassCastException here.
                item as PostAttachmentViewItem.PhotoViewItem
                holder.binding.image.apply {
                    val request = ImageRequest.Builder(context).apply {
                        data(item.photoUrl)
                        target(holder.binding.image)
                        applyRoundedCorners(holder.binding.root.context)
                    }.build()

                    // The request is queued rather than run inline; Coil sets the drawable on the
                    // target view once loading finishes.
                    context.imageLoader.enqueue(request)
                }

                holder.binding.image.setOnClickListener {
                    // The position is read at click time, not bind time, so it reflects later
                    // moves; it is NO_POSITION (-1) if the holder is no longer in the adapter.
                    listener.onPhotoClick(holder.absoluteAdapterPosition)
                }
            }

            is PostAttachmentViewHolder.CommentPhotoViewHolder -> {
                // Same load-and-click flow as the post photo, using the comment-photo layout's
                // imageView.
                item as PostAttachmentViewItem.CommentPhotoViewItem
                holder.binding.imageView.apply {
                    val request = ImageRequest.Builder(context).apply {
                        data(item.photoUrl)
                        target(holder.binding.imageView)
                        applyRoundedCorners(holder.binding.root.context)
                    }.build()

                    context.imageLoader.enqueue(request)
                }

                holder.binding.imageView.setOnClickListener {
                    listener.onPhotoClick(holder.absoluteAdapterPosition)
                }
            }

            is PostAttachmentViewHolder.PlantViewHolder -> {
                item as PostAttachmentViewItem.PlantViewItem

                with (holder.binding) {
                    val res = root.resources

                    iconView.apply {
                        val request = ImageRequest.Builder(context).apply {
                            data(item.thumbnailUrl)
                            target(holder.binding.iconView)
                            applyRoundedCorners(root.context)
                        }.build()
                        context.imageLoader.enqueue(request)
                    }

                    subtitleView.text = item.name
                    // A null species name falls back to the localized unknown-species text.
                    valueView.text = item.speciesName ?: root.context.resources.getString(R.string.unknown_species)
                    // Entire view is clickable
                    root.setOnClickListener {
                        listener.onUrlClick(item.profileUrl)
                    }

                    val yesString = res.getString(R.string.direct)
                    val noString = res.getString(R.string.indirect)
                    // A null sunlight flag counts as false and shows the indirect text.
                    val directSunlight = if (item.directSunlight == true) yesString else noString

                    val hasDrainageString = res.getString(R.string.with)
                    val noDrainageString = res.getString(R.string.without)
                    // Likewise, a null drainage flag shows the without-drainage text.
                    val potDrainage = if (item.potDrainage == true) hasDrainageString else noDrainageString

                    with(item.potSizeInches) {
                        // The unit system follows whether the inch pot size is set: with inches,
                        // the distance comes from windowDistanceFt; otherwise windowDistanceMeters
                        // and potSizeCm are used. For example potSizeInches 6 with
                        // windowDistanceFt 3 formats "3" with the feet suffix and uses the inch
                        // pot title.
                        if (this != null) {
                            // A missing distance is replaced by the unknown-distance text instead
                            // of being formatted with a suffix.
                            captionView.text = res.getString(R.string.sun_plant_attachment,
                                item.windowDistanceFt?.let {
                                    res.getString(R.string.ft_suffix, item.windowDistanceFt.toString())
                                } ?: res.getString(R.string.unknown_distance),
                                directSunlight,
                                )
                            titleView.text = res.getString(R.string.pot_plant_attachment, this, potDrainage)
                        }
                        else {
                            captionView.text = res.getString(R.string.sun_plant_attachment,
                                item.windowDistanceMeters?.let {
                                    res.getString(R.string.meters_suffix, item.windowDistanceMeters.toString())
                                } ?: res.getString(R.string.unknown_distance),
                                directSunlight,
                                )
                            titleView.text = res.getString(R.string.pot_plant_attachment_cm, item.potSizeCm, potDrainage)
                        }
                    }

                    // also returns its non-null receiver, so the run branch executes only when
                    // there is no watering timestamp and the footer shows the n/a text.
                    item.lastWateredAt?.also {
                        val waterDateString = root.resources?.getString(
                            R.string.water_plant_attachment,
                            wateredAgo(it, root.resources)
                        )
                        footerView.text =
                            waterDateString ?: root.resources.getString(R.string.n_a)
                    }
                        ?: run {
                            footerView.text =
                                root.resources.getString(R.string.n_a)
                        }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostAttachmentViewHolder {
        val view = LayoutInflater.from(parent.context)
        // Reverses getItemViewType by indexing the enum with the ordinal; each type supplies its
        // own layoutId, and the when covers every enum entry, so no default case is needed.
        val type = PostAttachmentViewItemType.values()[viewType]
        return when (type) {
            PostAttachmentViewItemType.PHOTO -> PostAttachmentViewHolder.PhotoViewHolder(
                DataBindingUtil.inflate(view, type.layoutId, parent, false)
            )

            PostAttachmentViewItemType.PLANT -> PostAttachmentViewHolder.PlantViewHolder(
                DataBindingUtil.inflate(
                    view,
                    type.layoutId,
                    parent,
                    false
                )
            )

            PostAttachmentViewItemType.COMMENT_PHOTO -> PostAttachmentViewHolder.CommentPhotoViewHolder(
                DataBindingUtil.inflate(
                    view,
                    type.layoutId,
                    parent,
                    false
                )
            )
        }
    }
}

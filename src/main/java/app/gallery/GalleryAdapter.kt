/*
 * Shows gallery entries in a RecyclerView and picks one of three layouts for each entry from the
 * ordinal of its type enum. The list lives in an AsyncListDiffer driven by GalleryDiffCallback,
 * and getItemCount, getItemViewType and onBindViewHolder all read the same differ.currentList.
 * Photo rows load their image with Coil and pass the media url to the listener when tapped. The
 * add row calls the listener's add-photo callback, and pagination rows get an empty frame that is
 * never bound.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DualImageBinding
import app.databinding.EmptyFrameBinding
import app.databinding.ImageBinding
import coil.request.ImageRequest
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.gallery.GalleryViewItemType
import coil.imageLoader

class GalleryAdapter(
    listener: GalleryActionListener
) : RecyclerView.Adapter<GalleryViewHolder>() {

    val listener: GalleryActionListener = listener

    /**
     * New lists are submitted through differ, which works out the changes off the main thread and
     * then sends the row updates to this adapter.
     */
    val differ = AsyncListDiffer(this, GalleryDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        // viewType is the enum ordinal returned by getItemViewType, so indexing values() recovers
        // the type. For example, an item whose type has ordinal 2 comes back here as values()[2].
        val typ = GalleryViewItemType.values()[viewType]

        // This when is used as an expression and has no else branch, so it must cover every
        // GalleryViewItemType constant, and each new constant needs a branch here.
        return when (typ) {
            GalleryViewItemType.PHOTO -> {
                // Photo rows use DualImageBinding, where rightImage shows the photo and the
                // visibility of leftImage follows media.cover.
                GalleryViewHolder.ItemBindingViewHolder(
                    DataBindingUtil.inflate<DualImageBinding>(
                        layoutInflater,
                        typ.layoutId,
                        parent,
                        false,
                        null
                    )
                )
            }
            GalleryViewItemType.ADD_PHOTO -> {
                GalleryViewHolder.MediaViewHolder(
                    DataBindingUtil.inflate<ImageBinding>(
                        layoutInflater,
                        typ.layoutId,
                        parent,
                        false,
                        null
                    )
                )
            }
            GalleryViewItemType.PAGINATION_ITEM -> {
                GalleryViewHolder.PlaceholderViewHolder(
                    DataBindingUtil.inflate<EmptyFrameBinding>(
                        layoutInflater,
                        typ.layoutId,
                        parent,
                        false,
                        null
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val galleryViewItem: GalleryViewItem = differ.currentList[position]
        // The holder class chooses the branch, and the cast on the next line depends on the PHOTO
        // type being used only by PhotoItem entries.
        if (holder is GalleryViewHolder.ItemBindingViewHolder) {
            val photoItem = galleryViewItem as GalleryViewItem.PhotoItem
            val onSelect: (String) -> Unit = listener::onPhotoClick
            val bindings = holder.binding
            val view = bindings.rightImage
            val media = photoItem.media
            val url = media.url
            // The request targets rightImage directly, so Coil sets the drawable itself and shows
            // gray_8 both while loading and on failure.
            val imageLoader = view.context.imageLoader
            val request = ImageRequest.Builder(view.context)
            request.data(url)
            request.target(view)
            request.crossfade(true)
            request.placeholder(R.color.gray_8)
            request.error(R.color.gray_8)
            imageLoader.enqueue(request.build())
            // The listener is set again on every bind, which replaces the one left by whatever
            // item the recycled holder showed before.
            bindings.rightImage.setOnClickListener {
                onSelect(photoItem.media.url!!)
            }
            // leftImage is visible only when the media is marked as the cover.
            bindings.leftImage.visibility = if (!media.cover) View.GONE else View.VISIBLE
        } else if (holder is GalleryViewHolder.MediaViewHolder) {
            holder.binding.image.setOnClickListener {
                listener.onAddPhotoClick()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].type.ordinal
    }
}

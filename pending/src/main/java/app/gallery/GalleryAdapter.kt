package app.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.d_2
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DualImageBinding
import app.databinding.EmptyFrameBinding
import app.databinding.ImageBinding
import coil.request.ImageRequest
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.gallery.GalleryViewItemType
import greg.io.care_app_android.ui.gallery.PlantGalleryFragment
import images.ImageViewLoaders

/**
 * Rows come only from differ, so lists must be submitted through it for counts and positions to
 * stay in step.
 */
class GalleryAdapter(
    listener: PlantGalleryFragment.GalleryListener
) : RecyclerView.Adapter<GalleryViewHolder>() {

    val listener: GalleryActionListener = listener

    val differ = AsyncListDiffer(this, GalleryDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val layoutInflater: LayoutInflater = d_2.d(parent, "parent")
        // viewType is the enum ordinal returned by getItemViewType, so both sides stay consistent
        // if GalleryViewItemType is reordered; an out-of-range value throws.
        val typ = GalleryViewItemType.values()[viewType]

        return when (typ) {
            GalleryViewItemType.PHOTO -> {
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
            // Placeholder rows get nothing bound in onBindViewHolder.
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
        if (holder is GalleryViewHolder.ItemBindingViewHolder) {
            // Assumes a PHOTO row always holds a PhotoItem; any other item here throws
            // ClassCastException.
            val photoItem = galleryViewItem as GalleryViewItem.PhotoItem
            val onSelect: (String) -> Unit = listener::onSelect
            val bindings = holder.bindings
            val view = bindings.plantImage
            val media = photoItem.media
            val url = media.url
            val imageLoader = ImageViewLoaders.imageLoaderOf(
                view,
                "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)"
            )
            val request = ImageRequest.Builder(view.context)
            request.data(url)
            request.target(view)
            request.b()
            request.d(R.color.gray_8)
            request.c(R.color.gray_8)
            imageLoader.enqueue(request.build())
            // The listener is replaced on every bind, so a recycled view reports the URL of the
            // item it currently shows.
            bindings.plantImage.setOnClickListener {
                onSelect(photoItem.media.url)
            }
            // Visibility is set both ways because a recycled view keeps the previous row's state.
            bindings.coverBadge.visibility = if (!media.cover) View.GONE else View.VISIBLE
        } else if (holder is GalleryViewHolder.MediaViewHolder) {
            // The add-photo row dismisses rather than selecting a photo.
            holder.bindings.addPhoto.setOnClickListener {
                listener.onDismiss()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].type.ordinal
    }
}

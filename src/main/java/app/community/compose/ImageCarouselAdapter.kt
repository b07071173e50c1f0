/*
 * Shows carousel items held by an AsyncListDiffer as image buttons, with one holder type for all
 * rows. Binding branches on isLoading: a ready item hides the progress bar, loads its photoUrl
 * through Coil with rounded corners and reports taps to the listener, while a loading item shows
 * the bar, drops the tap handler and loads a fixed drawable. Rows are recycled, so each branch
 * resets what the other one sets.
 */
package app.community.compose

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageButtonBinding
import app.util.ResultCallback
import greg.io.care_app_android.R
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

class ImageCarouselAdapter(
    private val listener: ResultCallback,
) : RecyclerView.Adapter<ImageCarouselViewHolder>() {

    /**
     * Lists given to differ.submitList are diffed with ImageCarouselDiffCallback off the main
     * thread and the changes are dispatched to this adapter; item count and binding both read
     * currentList.
     */
    val differ = AsyncListDiffer(this, ImageCarouselDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: ImageCarouselViewHolder, position: Int) {
        when (holder) {
            is ImageCarouselViewHolder.ImageViewHolder -> {
                // ImageView is the only ImageCarouselItem subtype, so this cast holds for every
                // item.
                val item = differ.currentList[position] as ImageCarouselItem.ImageView
                // The String argument is not used; the listener receives the whole item captured
                // when this row was bound.
                val callbackFn: (String) -> Unit = { result -> listener.onResult(item) }
                if (!item.isLoading) {
                    holder.apply {
                        binding.apply {
                            loadingBar.visibility = View.GONE
                            iconImage.apply {
                                context.imageLoader.enqueue(
                                    ImageRequest.Builder(context).apply {
                                        data(item.photoUrl)
                                        target(iconImage)
                                        // Read in pixels from the dimension resource and applied
                                        // to all four corners alike.
                                        val circleRadius = iconImage.resources.getDimension(R.dimen.image_corner_radius)
                                        transformations(
                                            RoundedCornersTransformation(
                                                circleRadius,
                                                circleRadius,
                                                circleRadius,
                                                circleRadius,
                                            ),
                                        )
                                        crossfade(true)
                                        // The gray color shows while the photo loads and stays in
                                        // place if loading fails.
                                        placeholder(R.color.gray_8)
                                        error(R.color.gray_8)
                                    }.build(),
                                )
                            }
                            iconButton.setOnClickListener { callbackFn(item.id) }
                        }
                    }
                } else {
                    holder.binding.let { binding ->
                        binding.loadingBar.visibility = View.VISIBLE
                        // Removes a tap handler left by a ready item that used this recycled row,
                        // so loading rows ignore taps.
                        binding.iconButton.setOnClickListener(null)
                        binding.iconImage.apply {
                            context.imageLoader.enqueue(
                                ImageRequest.Builder(context).apply {
                                    // With no data Coil has nothing to fetch and shows the error
                                    // drawable, which also replaces any photo left from recycling.
                                    data(null)
                                    target(binding.iconImage)
                                    error(R.drawable.gray_plant_picture_rounded_rectangle)
                                }.build(),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * viewType is ignored because only one holder type exists.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageCarouselViewHolder =
        ImageCarouselViewHolder.ImageViewHolder(
            DataBindingUtil.inflate<ImageButtonBinding>(
                LayoutInflater.from(parent.context),
                R.layout.image_carousel_item,
                parent,
                false,
                null,
            ),
        )


    class ImageCarouselDiffCallback : DiffUtil.ItemCallback<ImageCarouselItem>() {
        // Items match on id; a changed field, such as isLoading, rebinds the same row.
        override fun areItemsTheSame(oldItem: ImageCarouselItem, newItem: ImageCarouselItem): Boolean =
            oldItem.id == newItem.id
        // Data-class equality covers id, sort_index, photoUrl and isLoading, so a new sort_index
        // alone also counts as changed content.
        override fun areContentsTheSame(oldItem: ImageCarouselItem, newItem: ImageCarouselItem): Boolean =
            oldItem == newItem
    }
}

/*
 * Shows a list of ImageItem values as pages, each inflated from photo_view_item and filled by
 * loading the item's url into its photoView. The list lives in an AsyncListDiffer, so updates are
 * diffed rather than redrawn wholesale.
 */
package app.navigation2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhotoViewBinding
import app.util.loadImage
import greg.io.care_app_android.R

class PhotoPagerAdapter : RecyclerView.Adapter<PostItemViewHolder>() {

    /**
     * Two entries are the same item when their urls match and unchanged when the whole ImageItem
     * is equal, so a changed field under the same url rebinds that page in place.
     */
    private val itemCallback = object : DiffUtil.ItemCallback<ImageItem>() {
        override fun areItemsTheSame(oldItem: ImageItem, newItem: ImageItem): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: ImageItem, newItem: ImageItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Public so the list can be replaced through it; getItemCount and onBindViewHolder both read
     * its currentList, keeping count and contents in step.
     */
    val differ = AsyncListDiffer(this, itemCallback)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: PostItemViewHolder, position: Int) {
        // Position indexes the differ's current list, which is the same list getItemCount
        // reported.
        val item = differ.currentList[position]
        holder.binding.photoView.loadImage(item.url, false)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostItemViewHolder {
        val binding: PhotoViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.photo_view_item, parent, false
        )
        return PostItemViewHolder(binding)
    }


}

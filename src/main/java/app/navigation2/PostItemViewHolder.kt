/*
 * RecyclerView row holder that keeps the PhotoViewBinding whose root is the item view.
 */
package app.navigation2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhotoViewBinding

class PostItemViewHolder(val binding: PhotoViewBinding) :
    RecyclerView.ViewHolder(binding.root)

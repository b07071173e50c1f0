/*
 * Base for the feed list's view holders, each built on its own view binding. The base gives every
 * subclass one corner radius and a Coil request-styling helper. Each subclass except the loading
 * holder exposes its binding, so callers such as LikeClickListener can reach its views.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import app.databinding.CommunityActionsBinding
import app.databinding.EmptyFrameBinding
import app.databinding.ImageAndTextsBinding
import app.databinding.InfoBindingBase
import app.databinding.PostDetailBaseBinding
import app.databinding.ThreeImageBaseBinding
import greg.io.care_app_android.R

abstract class RoundedImageViewHolder(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once per holder at construction as a float pixel value, which is the form the rounding
     * transformation takes.
     */
    @JvmField
    val cornerRadius = binding.root.resources.getDimension(
        R.dimen.image_corner_radius
    )

    /**
     * A member extension, so it can only be called where a holder is in scope, such as inside a
     * load { } block.
     */
    fun ImageRequest.Builder.styleImage() {
        crossfade(true)
        transformations(
            RoundedCornersTransformation(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
        )
        // Shown in place of the image when the request fails.
        error(R.color.gray_8)
    }

    class PostViewHolder(val binding: PostDetailBaseBinding) :
        RoundedImageViewHolder(binding) {

        companion object {
            @JvmField
            val viewType = 0
        }
    }

    class CommentViewHolder(val binding: InfoBindingBase) :
        RoundedImageViewHolder(binding) {

        companion object {
            @JvmField
            val viewType = 0
        }
    }

    class MemberViewHolder(val binding: ThreeImageBaseBinding) :
        RoundedImageViewHolder(binding) {

        companion object {
            @JvmField
            val viewType = 0
        }
    }

    class ArticleViewHolder(val binding: CommunityActionsBinding) :
        RoundedImageViewHolder(binding) {

        companion object {
            @JvmField
            val viewType = 0
        }
    }

    class ProfileViewHolder(val binding: ImageAndTextsBinding) :
        RoundedImageViewHolder(binding) {

        companion object {
            @JvmField
            val viewType = 0
        }
    }

    /**
     * Its binding isn't kept as a property, so nothing outside the holder can reach its views.
     */
    class LoadingViewHolder(binding: EmptyFrameBinding) :
        RoundedImageViewHolder(binding)
}

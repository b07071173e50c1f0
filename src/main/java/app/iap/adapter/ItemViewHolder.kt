/*
 * Groups the paywall list's view holders in one sealed hierarchy, each built from a generated view
 * binding whose root view becomes the holder's item view. Because the hierarchy is sealed, a when
 * over ItemViewHolder can cover every subtype. Most holders keep their binding as a public
 * property so an adapter can fill the views after inflation, but HeaderViewHolder and
 * FooterViewHolder take it only as a constructor argument, so their views cannot be reached
 * through the holder.
 */
package app.iap.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as ViewBindingHolder
import app.databinding.BaseLayoutBinding
import app.databinding.CaptionBase
import app.databinding.FourTextBindingBase
import app.databinding.PlainBinding
import app.databinding.PurchaseValueBinding
import app.databinding.ReviewBaseBinding
import app.databinding.TextButtonsBinding
import app.databinding.VideoPlayerBinding

/**
 * The binding's root view is what RecyclerView measures, recycles and attaches for this row.
 */
public sealed class ItemViewHolder(binding: ViewBindingHolder) :
    RecyclerView.ViewHolder(binding.getRoot()) {

	public class HeaderViewHolder(binding: BaseLayoutBinding) : ItemViewHolder(binding)

	public class SectionViewHolder(public val binding: TextButtonsBinding) : ItemViewHolder(binding) {
		public companion object {
			public const val VERSION: Int = 0
		}
	}

	public class ImageViewHolder(public val binding: CaptionBase) : ItemViewHolder(binding)

	public class ButtonViewHolder(public val binding: FourTextBindingBase) : ItemViewHolder(binding)

	public class SpacerViewHolder(public val binding: PurchaseValueBinding) : ItemViewHolder(binding)

	public class FooterViewHolder(binding: PlainBinding) : ItemViewHolder(binding)

	public class TextViewHolder(public val binding: ReviewBaseBinding) : ItemViewHolder(binding)

	public class ContentViewHolder(public val binding: VideoPlayerBinding) : ItemViewHolder(binding)
}

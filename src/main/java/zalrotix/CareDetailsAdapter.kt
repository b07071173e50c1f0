/*
 * Shows a row of care-type icons in a RecyclerView. Callers submit IconViewItem lists to the
 * public differ, which compares them with CareItemDiffCallback and notifies this adapter. Every
 * row uses one layout and one holder type. Binding picks the icon image, its tint and the selector
 * dot from the item's showDot flag, and a click reports the item's icon info and group to the
 * listener.
 */
package zalrotix

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.CareInfo
import app.databinding.PageIndicatorBindingBase
import app.util.loadImage

class CareDetailsAdapter(
    private val listener: CareTypeListener
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Public so callers can submit lists to it directly; currentList is the only data source for
     * the item count and for binding.
     */
    val differ = AsyncListDiffer(this, CareItemDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * A single view type means onCreateViewHolder always builds a FooterViewHolder, which is why
     * onBindViewHolder casts without checking.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        val item = differ.currentList[position]
        val binding = (viewHolder as BindingViewHolder.FooterViewHolder).binding

        // Static info carries resource IDs for two icon variants and a color resource, while
        // dynamic info carries an image source and a ready color int.
        when (val info = item.iconInfo.icon) {
            is CareInfo.StaticCareInfo -> {
                if (item.showDot) {
                    // If the item's dot needs to be displayed then
                    // use its colored icon.
                    binding.icon.setImageResource(info.coloredIcon)

                    // Colors the layout's selector dot with the
                    // same color as the icon.
                    val color = ContextCompat.getColor(
                        binding.root.context,
                        info.color
                    )
                    val tint = ColorStateList.valueOf(color)
                    binding.selectorDot.setBackgroundTintList(tint)

                } else {
                    // else the gray icon should be used
                    binding.icon.setImageResource(info.grayIcon)
                }
            }
            is CareInfo.DynamicCareInfo -> {
                if (item.showDot) {
                    // Tints the icon with the item's dynamic color.
                    binding.icon.loadImage(info.icon, true)
                    // info.color goes straight into ColorStateList.valueOf as a color int, unlike
                    // the static branch, which first resolves a color resource through the
                    // context.
                    ImageViewCompat.setImageTintList(binding.icon, ColorStateList.valueOf(info.color))
                } else {
                    // Clears the icon tint.
                    binding.icon.loadImage(info.icon, true)
                    // Holders are recycled, so clearing the tint stops a tint left by an earlier
                    // dotted item from showing on this one.
                    ImageViewCompat.setImageTintList(binding.icon, null)
                }
            }
        }

        // INVISIBLE rather than GONE keeps the dot's space in the layout, so the icon does not
        // move when the dot appears or disappears.
        val dotViewState = if (item.showDot) View.VISIBLE else View.INVISIBLE
        binding.selectorDot.visibility = dotViewState

        // Set the icon's alpha from the item
        binding.icon.setAlpha(item.alpha)

        // The listener is replaced on every bind, so it reports the item now at this position
        // rather than whatever the holder showed before.
        viewHolder.itemView.setOnClickListener {
            listener.onTypeInfoSelected(item.iconInfo, item.group)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<PageIndicatorBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.footer_item,
            parent,
            false
        )
        return BindingViewHolder.FooterViewHolder(binding)
    }
}

/*
 * Shows tip items from an AsyncListDiffer as detail rows, each with a title, description, icon,
 * page counter and tinted backgrounds. onBindViewHolder passes the item, its position and the list
 * size to bind, which fills the row and sends the tip's type to clickListener on tap.
 */
package app.plantcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.databinding.DetailRowBinding
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.CareDetailsTypeInfo
import greg.io.care_app_android.ui.plantcard.TipViewItem
import app.util.resolveUrlForView

class TipsAdapter : RecyclerView.Adapter<PlantCardViewHolder>() {

  val differ = AsyncListDiffer(this, TipDiffCallback())
  /**
   * Must be assigned before the first bind, or bind throws when reading it.
   */
  lateinit var clickListener: (CareDetailsTypeInfo) -> Unit

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): PlantCardViewHolder {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(
      LayoutInflater.from(parent.context),
      R.layout.plant_card_tip_view_item,
      parent,
      false
    ) as DetailRowBinding
    return PlantCardViewHolder(binding)
  }

  override fun onBindViewHolder(
    viewHolder: PlantCardViewHolder,
    position: Int
  ) {
    val tipItem = differ.currentList[position]
    val count = differ.currentList.count()
    // The list size lets each row show its place: position 0 of 3 tips formats tip_page with 1 and
    // 3.
    bind(viewHolder, tipItem, position, count)
  }

  override fun getItemCount(): Int {
    return differ.currentList.count()
  }

  private fun bind(
    holder: PlantCardViewHolder,
    tipItem: TipViewItem,
    position: Int,
    count: Int
  ) {
    // Read once per bind, so a later reassignment only reaches rows bound after it.
    val tipClickListener = clickListener
    with(holder.binding) {
      val context = root.context
      valueView.text = tipItem.title
      subtitleView.text = tipItem.description
      val pageCount = context.resources.getString(R.string.tip_page, position + 1, count)
      titleView.text = pageCount
      iconView.load(resolveUrlForView(iconView, tipItem.iconUrl)) {
        crossfade(true)
      }
      // cardColor and counterColor must be color resource ids, since ContextCompat.getColor
      // resolves them for the divider and counter.
      DrawableCompat.setTint(dividerView.background, ContextCompat.getColor(context, tipItem.cardColor))
      DrawableCompat.setTint(titleView.background, ContextCompat.getColor(context, tipItem.counterColor))
      root.setOnClickListener {
        tipClickListener(tipItem.tipType)
      }
    }
  }

  class TipDiffCallback : DiffUtil.ItemCallback<TipViewItem>() {
    override fun areContentsTheSame(
      oldItem: TipViewItem,
      newItem: TipViewItem
    ): Boolean = oldItem == newItem

    /**
     * Tips match by id, and a matched tip is rebound only when equality reports a change.
     */
    override fun areItemsTheSame(
      oldItem: TipViewItem,
      newItem: TipViewItem
    ): Boolean = oldItem.id == newItem.id
  }
}

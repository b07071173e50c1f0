/*
 * Binds picker entries from an AsyncListDiffer to one of three holders chosen by the item's
 * DialogPickerItemType. getItemViewType returns the type's ordinal and onCreateViewHolder maps it
 * back through values(), so both sides agree as long as they read the same enum. Only plant
 * entries get data: a Coil image load, a name, and a tap that hands the item to the
 * PlantPickListener. spanLookup reads the same differ list so a grid can size each row by item
 * kind.
 */
package app.community.compose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding
import app.databinding.PlainDataBinding
import app.databinding.ProfileFollowBinding
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.community.DialogPickerItemType
import coil.imageLoader
import coil.request.ImageRequest

/**
 * Adapter responsible for showing the plant and member items of a picker dialog.
 */
class PlantPickerAdapter(
    private val listener: PlantPickListener,
) : RecyclerView.Adapter<ViewHolder>() {

    val differ = AsyncListDiffer(this, PlantPickerDiffCallback())
    /**
     * Built with this adapter so it indexes the same currentList that the adapter binds.
     */
    val spanLookup: PlantPickerSpanSizeLookup = PlantPickerSpanSizeLookup(this)

    override fun getItemCount(): Int = differ.currentList.size
    override fun getItemViewType(position: Int): Int = differ.currentList[position].itemType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Member and no-plants rows bind no item data here; they show only what their layouts
        // inflate with.
        when (holder) {
            is ViewHolder.CardViewHolder -> {
            }

            is ViewHolder.EmptyViewHolder -> {
            }

            is ViewHolder.GridItemViewHolder -> {
                // Assumes a row with the plant-picker view type holds a PlantViewItem; any other
                // item would throw ClassCastException.
                val item = differ.currentList[position] as ViewItem2.PlantViewItem
                // The String argument is unused; the listener receives the item captured at bind
                // time.
                val onPick: (String) -> Unit = { listener.onPlantSelected(item) }
                holder.binding
                    .apply {
                        // Runs pending data-binding work now, so it cannot later overwrite the
                        // image and text set below.
                        executePendingBindings()
                        imageView.context.imageLoader.enqueue(
                            ImageRequest.Builder(imageView.context).apply {
                                data(item.photoUrl)
                                target(imageView)
                                crossfade(true)
                                placeholder(R.color.gray_8)
                                error(R.color.gray_8)
                            }.build(),
                        )
                        // The root's click listener is set again on each bind, replacing the one
                        // from the row's previous item.
                        textView.text = item.name
                    }
                    .root.setOnClickListener { onPick(item.id) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An index outside the enum throws ArrayIndexOutOfBoundsException, and since the when has
        // no else, a new enum constant will not compile until it gets a holder.
        return when (DialogPickerItemType.values()[viewType]) {
            DialogPickerItemType.MEMBER -> ViewHolder.CardViewHolder(
                DataBindingUtil.inflate<ProfileFollowBinding>(
                    inflater,
                    R.layout.dialog_member_picker_item,
                    parent,
                    false,
                    null,
                ),
            )

            DialogPickerItemType.PLANT_PICKER -> ViewHolder.GridItemViewHolder(
                DataBindingUtil.inflate<ImageTextBinding>(
                    inflater,
                    R.layout.dialog_plant_picker_item,
                    parent,
                    false,
                    null,
                ),
            )

            DialogPickerItemType.NO_PLANTS -> ViewHolder.EmptyViewHolder(
                DataBindingUtil.inflate<PlainDataBinding>(
                    inflater,
                    R.layout.compose_no_plants_have_been_added_view_item,
                    parent,
                    false,
                    null,
                ),
            )
        }
    }
}

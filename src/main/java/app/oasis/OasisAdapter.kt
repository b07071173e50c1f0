/*
 * Shows a list of OasisViewItem rows in a RecyclerView, each either a plant tile or a no-plants
 * button. setItems hands new lists to AsyncListDiffer, which diffs them off the main thread with
 * OasisDiffCallback and then swaps currentList. The count, view type and bind steps all read that
 * list. Each item type's ordinal serves as its view type, and onCreateViewHolder maps it back to
 * OasisViewItemType. Taps go to the ItemActionListener.
 */
package app.oasis

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import coil.load
import greg.io.care_app_android.R
import app.databinding.ButtonBase
import app.databinding.PlantImageBinding3
import greg.io.care_app_android.ui.oasis.OasisViewItemType

class OasisAdapter(private val listener : ItemActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val differ = AsyncListDiffer(this, OasisDiffCallback())

    /**
     * The warning is suppressed because this is passed out before the constructor finishes.
     */
    @Suppress("LeakingThis")
    val itemHelper = FriendsSpanSizeLookup(this)

    fun setItems(items: List<OasisViewItem>) = differ.submitList(items)

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal becomes the view type so that onCreateViewHolder can index values()
        // back to the same constant.
        return differ.currentList[position].itemType.ordinal
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = differ.currentList[position]
        (holder as OasisViewHolder).apply {
            when(holder) {
                is OasisViewHolder.PlantViewHolder -> {
                    val item = element as OasisViewItem.PlantViewItem
                    holder.binding.apply {
                        executePendingBindings()

                        // Coil loads the photo with a crossfade and shows gray_8 while loading and
                        // on failure.
                        plantImage.load(item.photoUrl) {
                            crossfade(true)
                            placeholder(R.color.gray_8)
                            error(R.color.gray_8)
                        }

                        // The listener is set again on each bind, so a recycled holder reports its
                        // current item.
                        root.setOnClickListener {
                            listener.onShareClick(
                                item.id,
                                item.shareUrl
                            )
                        }
                    }
                }
                is OasisViewHolder.FriendViewHolder -> {
                    holder.binding.apply {
                        button.setOnClickListener {
                            listener.onNoPlantsClick()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // This when returns a value without an else branch, so the enum has exactly these two
        // constants.
        return when(OasisViewItemType.values()[viewType]) {
            OasisViewItemType.PLANT -> {
                val binding = DataBindingUtil.inflate<PlantImageBinding3>(
                    layoutInflater,
                    R.layout.oasis_plant_view_item,
                    parent,
                    false
                )
                OasisViewHolder.PlantViewHolder(binding)
            }
            OasisViewItemType.NO_PLANTS -> {
                val binding = DataBindingUtil.inflate<ButtonBase>(
                    layoutInflater,
                    R.layout.no_plants_have_been_added_view_item,
                    parent,
                    false
                )
                OasisViewHolder.FriendViewHolder(binding)
            }
        }
    }
}

/*
 * Shows confirmation rows in a RecyclerView and feeds them through an AsyncListDiffer, so
 * replacing the list is diffed away from the main thread. Each item's type enum ordinal is used as
 * the view type. onCreateViewHolder turns that ordinal back into the enum to choose a layout.
 * Binding fills the banner and sends its two buttons to the AddPlantActions listener.
 */
package addplant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.databinding.PlantBannerBinding
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.scans.AddPlantConfirmationItemType
import app.util.applyRoundedCorners

class AddPlantAdapter(val listener: AddPlantActions) : RecyclerView.Adapter<ConfirmationViewHolder>() {
    /**
     * Every read below goes through differ.currentList, which changes only once a submitted list
     * has finished diffing.
     */
    val differ = AsyncListDiffer(this, AddPlantItemDiffCallback())

    /**
     * Passing null clears the list.
     */
    fun submitList(list: List<ConfirmationItem>?) = differ.submitList(list)


    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // This must match the lookup in onCreateViewHolder: ADD_PLANT returns its ordinal 0, which
        // maps back to ADD_PLANT.
        return differ.currentList[position].type.ordinal
    }

    override fun onBindViewHolder(holder: ConfirmationViewHolder, position: Int) {
        val data = differ.currentList[position]
        when (holder) {
            is ConfirmationViewHolder.AddPlantViewHolder -> {
                // The cast relies on view type and item subtype agreeing, since only ADD_PLANT
                // rows create an AddPlantViewHolder.
                val itemData = data as ConfirmationItem.AddPlant
                holder.bindings.apply {
                    plantNameText.text = itemData.name
                    speciesImage.load(itemData.url) {
                        applyRoundedCorners(root.context)
                        placeholder(R.color.gray_4)
                    }
                    // Listeners are set again on every bind because holders are recycled, so a
                    // click reports the scanId of the item bound most recently.
                    ctaButton.setOnClickListener {
                        listener.onPlantAdded(itemData.scanId)
                    }
                    closeButton.setOnClickListener {
                        listener.onDismissed()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ConfirmationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The when has no else branch and is used as an expression, so ADD_PLANT must be the
        // enum's only constant; adding a constant requires a branch here.
        return when (AddPlantConfirmationItemType.values()[viewType]) {
            AddPlantConfirmationItemType.ADD_PLANT -> {
                val binding = DataBindingUtil.inflate<PlantBannerBinding>(
                    layoutInflater,
                    AddPlantConfirmationItemType.ADD_PLANT.layoutId,
                    parent,
                    false
                )
                ConfirmationViewHolder.AddPlantViewHolder(binding)
            }
        }
    }
}

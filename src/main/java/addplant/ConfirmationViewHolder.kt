/*
 * Defines the sealed holder family for confirmation rows; each subclass keeps its typed binding
 * and passes the binding's root to RecyclerView as the row view.
 */
package addplant

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.PlantBannerBinding

sealed class ConfirmationViewHolder(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    class AddPlantViewHolder(val bindings: PlantBannerBinding) :
        ConfirmationViewHolder(bindings) {
        companion object {
            const val TYPE_ADD_PLANT = 0
        }
    }
}

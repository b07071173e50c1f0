/*
 * Wraps each list row's view binding in a holder type, one per item kind, so the adapter can reach
 * the typed views through the holder's binding property. The sealed parent passes the binding's
 * root view to RecyclerView.ViewHolder.
 */
package greg.io.care_app_android.ui.plantvision

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.CardActionsBinding
import app.databinding.DescriptionBindingBase
import app.databinding.ExpandableSectionBinding
import app.databinding.SpeciesCardBinding
import app.databinding.TitleBaseBinding

sealed class PlantVisionViewHolder(binding: ViewBinding): RecyclerView.ViewHolder(binding.root){
    class TitleViewHolder(val binding: TitleBaseBinding): PlantVisionViewHolder(binding)
    class DescriptionViewHolder(val binding: DescriptionBindingBase): PlantVisionViewHolder(binding)
    class PlantViewHolder(val binding: SpeciesCardBinding): PlantVisionViewHolder(binding)
    class ScanViewHolder(val binding: CardActionsBinding): PlantVisionViewHolder(binding) {
        companion object {
            /**
             * Only the scan holder declares a view type constant, and it is fixed at zero.
             */
            const val viewType = 0
        }
    }
    class ExpandCollapseViewHolder(val binding: ExpandableSectionBinding): PlantVisionViewHolder(binding)
}

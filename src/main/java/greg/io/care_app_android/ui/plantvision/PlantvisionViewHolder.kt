/*
 * Sealed RecyclerView holders for the popup sheet, one per row layout. Each keeps its view binding
 * so the adapter can reach the row's views, and the base class takes the binding's root as the
 * item view.
 */
package greg.io.care_app_android.ui.plantvision

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.PermissionDialogBinding
import app.databinding.PlantAddedBindingBase

internal sealed class PlantvisionViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class AllowLocationViewHolder(val binding: PermissionDialogBinding) : PlantvisionViewHolder(binding) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class PlantAddedViewHolder(val binding: PlantAddedBindingBase) : PlantvisionViewHolder(binding) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

}

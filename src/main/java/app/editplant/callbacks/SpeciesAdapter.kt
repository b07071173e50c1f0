/*
 * Shows species in a RecyclerView as cards with name, genus and a Coil-loaded photo, and reports
 * taps to a SpeciesListener. The list is held by an AsyncListDiffer, which diffs new lists off the
 * main thread using SpeciesDiffCallback; item count, view type and binding all read its
 * currentList. A row's view type is its SpeciesViewItemType ordinal, which onCreateViewHolder
 * turns back into the enum to pick the layout.
 */
package app.editplant.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardHeaderBindingBase
import app.util.applyRoundedCorners
import coil.imageLoader
import coil.request.ImageRequest
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.editplant.SpeciesViewItemType

class SpeciesAdapter(listener: SpeciesListener) : RecyclerView.Adapter<BindingViewHolder2>() {

    val listener: SpeciesListener = listener
    val differ = AsyncListDiffer(this, SpeciesDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int =
        differ.currentList[position].itemType.ordinal

    /**
     * Holders other than PlantViewHolder are left unbound.
     */
    override fun onBindViewHolder(holder: BindingViewHolder2, position: Int) {
        val item = differ.currentList[position]
        when (holder) {
            is BindingViewHolder2.PlantViewHolder -> {
                bindPlantViewHolder(holder, item)
            }
        }
    }

    /**
     * Indexes values() with the ordinal from getItemViewType, so both must use the same enum
     * order.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder2 = when (SpeciesViewItemType.values()[viewType]) {
        SpeciesViewItemType.SPECIES -> {
            val inflater = LayoutInflater.from(parent.context)
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, SpeciesViewItemType.SPECIES.layoutId, parent, false)
            BindingViewHolder2.PlantViewHolder(binding as CardHeaderBindingBase)
        }
    }

    private fun bindPlantViewHolder(holder: BindingViewHolder2.PlantViewHolder, item: SpeciesViewItem) {
        // Throws ClassCastException for any item that is not a Species.
        val species = item as SpeciesViewItem.Species
        holder.binding.apply {
            subtitle.text = species.name
            title.text = species.genus
            val imageLoader = chevron.context.imageLoader
            // Loads photoUrl into the chevron view, showing the plant placeholder until the image
            // arrives.
            val request = ImageRequest.Builder(chevron.context).apply {
                data(species.photoUrl)
                target(chevron)
                placeholder(R.drawable.ic_icon_plant_placeholder_icon)
                applyRoundedCorners(root.context)
            }.build()
            imageLoader.enqueue(request)

            // Listeners are set on every bind, replacing those left from the item this recycled
            // holder showed before; the id is narrowed with toInt.
            holder.itemView.setOnClickListener {
                listener.onSpeciesPicked(id = species.id.toInt(), speciesName = species.name)
            }

            icon.setOnClickListener {
                // Tapping the icon does nothing when the species has no infoUrl.
                species.infoUrl?.let { listener.openUrl(it) }
            }
        }
    }
}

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

/**
 * Rows come from an AsyncListDiffer. New lists go through differ, which diffs them off the main
 * thread before updating rows.
 */
class SpeciesAdapter(listener: SpeciesSelectFragment.SpeciesActionHandler) : RecyclerView.Adapter<SpeciesViewHolder>() {

    val listener: SpeciesListener = listener
    val differ = AsyncListDiffer(this, SpeciesDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The enum ordinal is the view type. onCreateViewHolder maps it back by index, so both sides
     * must keep using ordinal.
     */
    override fun getItemViewType(position: Int): Int =
        differ.currentList[position].itemType.ordinal

    override fun onBindViewHolder(holder: SpeciesViewHolder, position: Int) {
        val item = differ.currentList[position]
        when (holder) {
            is SpeciesViewHolder.PlantViewHolder -> {
                bindPlantViewHolder(holder, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeciesViewHolder = when (SpeciesViewItemType.values()[viewType]) {
        SpeciesViewItemType.SPECIES -> {
            val inflater = LayoutInflater.from(parent.context)
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, SpeciesViewItemType.SPECIES.layoutId, parent, false)
            SpeciesViewHolder.PlantViewHolder(binding as CardHeaderBindingBase)
        }
    }

    private fun bindPlantViewHolder(holder: SpeciesViewHolder.PlantViewHolder, item: SpeciesViewItem) {
        // Throws ClassCastException for any item that is not a SpeciesItem.
        val species = item as SpeciesViewItem.SpeciesItem
        holder.bindings.apply {
            subtitle.text = species.speciesName
            title.text = species.genus
            val imageLoader = speciesImage.context.imageLoader
            val request = ImageRequest.Builder(speciesImage.context).apply {
                data(species.photoUrl)
                target(speciesImage)
                placeholder(R.drawable.ic_icon_plant_placeholder_icon)
                applyRoundedCorners(root.context)
            }.build()
            imageLoader.enqueue(request)

            // Listeners are reset on every bind, so a recycled holder reports the species it now
            // shows.
            holder.itemView.setOnClickListener {
                listener.onSpeciesPicked(id = species.id.toInt(), speciesName = species.speciesName)
            }

            icon.setOnClickListener {
                // Taps on the icon do nothing when the species has no url.
                species.url?.let { listener.openUrl(it) }
            }
        }
    }
}

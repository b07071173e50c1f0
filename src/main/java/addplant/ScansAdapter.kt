/*
 * Shows scan-capture view items in a RecyclerView as scan rows and description rows. ListAdapter
 * diffs each submitted list with the callback below and rebinds only the rows that changed. The
 * item type's enum ordinal is the view type, and onCreateViewHolder turns it back into a type to
 * pick a holder and layout. Row taps and delete taps go to the ScanActions listener.
 */
package addplant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.CardActionsBinding
import app.databinding.DescriptionBindingBase
import app.util.applyRoundedCorners
import coil.load
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantvision.PlantVisionCaptureViewItem
import greg.io.care_app_android.ui.plantvision.PlantVisionCaptureViewItemType
import greg.io.care_app_android.ui.plantvision.PlantVisionViewHolder
import greg.io.care_app_android.ui.scans.PlantScanInfo

/**
 * The user's scans (My scans): a row per scan, or the "scan the plants" description when there is
 * none. A row opens the scan's species card; its delete button deletes the scan.
 */
class ScansAdapter(val listener: ScanActions) :
    ListAdapter<PlantVisionCaptureViewItem, PlantVisionViewHolder>(object : DiffUtil.ItemCallback<PlantVisionCaptureViewItem>() {
        /**
         * Rows match by id, so an edited scan is rebound in place instead of being removed and
         * re-inserted.
         */
        override fun areItemsTheSame(oldItem: PlantVisionCaptureViewItem, newItem: PlantVisionCaptureViewItem) = oldItem.id == newItem.id
        /**
         * Relies on the items' equals to decide whether a matched row needs rebinding.
         */
        override fun areContentsTheSame(oldItem: PlantVisionCaptureViewItem, newItem: PlantVisionCaptureViewItem) = oldItem == newItem
    }) {

    // Uses the ordinal, so onCreateViewHolder must index values() of the same enum.
    override fun getItemViewType(position: Int) = getItem(position).itemType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlantVisionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val type = PlantVisionCaptureViewItemType.values()[viewType]
        // Any type other than SCAN gets a description holder, always inflated from DESCRIPTION's
        // layout.
        return when (type) {
            PlantVisionCaptureViewItemType.SCAN -> PlantVisionViewHolder.ScanViewHolder(
                DataBindingUtil.inflate<CardActionsBinding>(inflater, type.layoutId, parent, false))
            else -> PlantVisionViewHolder.DescriptionViewHolder(
                DataBindingUtil.inflate<DescriptionBindingBase>(inflater, PlantVisionCaptureViewItemType.DESCRIPTION.layoutId, parent, false))
        }
    }

    override fun onBindViewHolder(holder: PlantVisionViewHolder, position: Int) {
        val item = getItem(position)
        // Both the holder and the item are type-checked, and a mismatched pair binds nothing.
        if (holder is PlantVisionViewHolder.DescriptionViewHolder && item is PlantVisionCaptureViewItem.Description) {
            holder.binding.description.setText(item.description)
        } else if (holder is PlantVisionViewHolder.ScanViewHolder && item is PlantVisionCaptureViewItem.Scan) {
            val scan = item.scan
            holder.binding.apply {
                actionText.text = scan.species?.primaryName ?: root.context.getString(R.string.unknown_species)
                subtitleText.text = scan.species?.scientificName ?: root.context.getString(R.string.unknown_genus)
                descriptionText.text = scan.environment
                // Null counts as not added, so the title is hidden.
                titleText.visibility = if (scan.addedToCareSchedule == true) View.VISIBLE else View.GONE
                iconImage.load(scan.coverMedia?.contentUrl) { applyRoundedCorners(root.context) }
                // Listeners are set again on every bind, so a recycled row reports the item it now
                // shows.
                closeButton.setOnClickListener { listener.onDeleteScan(item.id) }
                root.setOnClickListener {
                    // A null session uuid becomes empty, the dates are passed as their toString,
                    // and a missing cover media id becomes 0.
                    val info = PlantScanInfo(item.id, scan.scanSessionUuid.orEmpty(), scan.createdAt.toString(),
                        scan.updatedAt.toString(), scan.coverMedia?.id ?: 0, scan.alternateSpecies, scan.alternateSpeciesConfidence)
                    // A scan with no species reports species id 0.
                    listener.onScanClicked(scan.species?.id ?: 0, info, scan.addedToCareSchedule == true)
                }
            }
        }
    }
}

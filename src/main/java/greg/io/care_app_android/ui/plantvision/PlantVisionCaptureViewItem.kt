/*
 * Defines the kinds of rows shown in the plant-vision capture list, each pairing an id with a view
 * type tag. Items compare by their id string alone, so sorting orders them by id text rather than
 * by type.
 */
package greg.io.care_app_android.ui.plantvision

import android.graphics.Bitmap
import greg.io.care_app_android.R
import greg.io.models.scan.ScannedPlantData

sealed class PlantVisionCaptureViewItem(val itemId: String, val itemType: PlantVisionCaptureViewItemType): Comparable<PlantVisionCaptureViewItem>{
    open val id: String get() = itemId

    // items are ordered by their id
    final override fun compareTo(other: PlantVisionCaptureViewItem): Int = id.compareTo(other.id)

    /**
     * The default id is the enum constant's name, so a sorted list places this item among the
     * others by that string. Two Description items that both keep the default id compare as equal.
     */
    data class Description(override val id: String = PlantVisionCaptureViewItemType.DESCRIPTION.name,
                            val description: Int = R.string.scan_the_plants): PlantVisionCaptureViewItem(id,
        PlantVisionCaptureViewItemType.DESCRIPTION
    )
    data class Scan(override val id: String, val scan: ScannedPlantData): PlantVisionCaptureViewItem(id,
        PlantVisionCaptureViewItemType.SCAN
    )

    data class Plant(
        override val id: String,
        val speciesName: String,
        val potSize: String,
        val photoUrl: String?,
        val imageBitmap: Bitmap?,
        ):
        PlantVisionCaptureViewItem(id, PlantVisionCaptureViewItemType.PLANT)

    data class ExpandCollapse(override val id: String,val isExpanded: Boolean): PlantVisionCaptureViewItem(id,
        PlantVisionCaptureViewItemType.EXPAND_COLLAPSE
    )
    data class Title(override val id: String, val title: Int): PlantVisionCaptureViewItem(id,
        PlantVisionCaptureViewItemType.TITLE
    )
}

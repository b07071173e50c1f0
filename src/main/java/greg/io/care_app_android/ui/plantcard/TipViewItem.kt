/*
 * Holds the display data for one tip row on a plant card, and is Parcelable so it can travel
 * through Android bundles.
 */
package greg.io.care_app_android.ui.plantcard

import android.os.Parcelable

import greg.io.care_app_android.ui.care.CareDetailsTypeInfo

import java.time.Instant

import kotlinx.parcelize.Parcelize

@Parcelize
data class TipViewItem(
    val id: Int,
    val type: TipViewItemType,
    val title: String,
    val description: String?,
    val iconUrl: String,
    val tipType: CareDetailsTypeInfo,
    val sortIndex: Int,
    val lastAcknowledgedAt: Instant?,
    val hasDetailPage: Boolean,
    val cardColor: Int,
    val counterColor: Int
) : Comparable<TipViewItem>, Parcelable {

    /**
     * Ordering uses id alone, so sortIndex plays no part here, and two items with equal ids
     * compare as 0 even if other fields differ.
     */
    override fun compareTo(other: TipViewItem) =
        compareValues(id, other.id)
}

/*
 * When enabled, reports the plant id and a fertilizer type id to onOpenReminders. The type id
 * comes from the first item in the plant's first fertilizer info section; when disabled, or when
 * the plant is null, the click does nothing.
 */
package zalrotix

import android.view.View
import greg.io.models.plant.PlantCardItem

class OpenRemindersClickListener(
    private val enabled: Boolean,
    private val item: CareListItem.PlantItem,
    private val onOpenReminders: FertilizerSelectedLambda,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.apply {
            if (enabled) plant?.let {
                val id = it.id
                // Task of the first item in the plant's fertilizer info section
                val density = it.plantCardSections?.firstOrNull {
                    it is PlantCardItem.FertilizerInfoSection
                }
                    ?.let { s -> s as? PlantCardItem.FertilizerInfoSection }
                    ?.items?.firstOrNull()?.task
                // A missing section, item, task or attribute makes the id null, and toString()
                // then passes the text "null" rather than skipping the call.
                onOpenReminders(id, density?.attributes?.fertilizerTypeId.toString())
            }
        }
    }
}

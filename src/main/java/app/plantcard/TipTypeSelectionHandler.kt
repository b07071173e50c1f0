/*
 * Forwards a selected tip type to the adapter listener, along with the card's plant id and name
 * and every tip type on the card.
 */
package app.plantcard

import greg.io.care_app_android.ui.care.CareDetailsTypeInfo
import greg.io.care_app_android.ui.plantcard.TipViewItem

class TipTypeSelectionHandler(
    val coordinator: PlantCardAdapter,
    val tipGroup: PlantCardViewItem.TipsCard,
) : (CareDetailsTypeInfo) -> Unit {
    override fun invoke(tipType: CareDetailsTypeInfo) {
        // A null tips list is sent as an empty list.
        coordinator.listener.onTipClicked(
            tipGroup.plantId,
            tipGroup.plantName,
            tipType.type,
            tipGroup.tips?.map { it.tipType } ?: emptyList(),
        )
    }
}

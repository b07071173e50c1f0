package app.navigation.args

import greg.io.care_app_android.ui.care.CareDetailsTypeInfo
import app.plantcard.PlantCardItem2

/** Opens the tips dialog of a tips card for the selected tip type. */
class ShowTipsHandler(private val owner: PlantCardAdapter, private val tipsData: PlantCardItem2.TipsCard) : Function1<CareDetailsTypeInfo, Unit> {
    override fun invoke(tipType: CareDetailsTypeInfo) {
        // Null tips are sent as an empty list, so the listener never receives null tip types.
        owner.listener.showTipsDialog(
                tipsData.plantId,
                tipsData.plantName,
                tipType.type,
                tipsData.tips?.map({ it.tipType }) ?: emptyList(),
        )
    }
}

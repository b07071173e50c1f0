package app.gallery

import android.view.View

/**
 * Triggered by clicking on an action
 */
class ActionClickListener(
    private val action: () -> Unit,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> action() // onAddClick
            1 -> action() // onTermsOfServiceClick
            2 -> action() // onAccessibilityClick
            3 -> action() // onSelectPlants
            4 -> action() // onSetCityPressed
            5 -> action() // onAddPlantClick
            6 -> action() // onMoreClicked
            7 -> action() // onOpenContextMenu
            8 -> action() // onShareFeedbackClick
            9 -> action() // onViewAllResults
            10 -> action() // onCloseDialog
            11 -> action() // onGalleryClick
            12 -> action() // onCtaTap
            13 -> action() // onCtaTap
            14 -> action() // onCtaClick
            else -> action() // onCloseTap
        }
    }
}

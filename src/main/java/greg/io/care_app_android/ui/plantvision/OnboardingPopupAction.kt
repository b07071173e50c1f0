/*
 * Wraps the popup adapter as a no-argument function that reports the onboarding-plant-added popup
 * key to the adapter's listener.
 */
package greg.io.care_app_android.ui.plantvision

import greg.io.models.popups.PopupType

class OnboardingPopupAction(val adapter: PlantvisionPopupAdapter) :
    kotlin.jvm.functions.Function0<kotlin.Unit> {

    override fun invoke() {
        val popupListener = adapter.listener
        popupListener.onPopupAction(PopupType.ONBOARDING_PLANT_ADDED.key)
    }
}

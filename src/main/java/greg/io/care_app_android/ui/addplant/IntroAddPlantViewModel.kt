/*
 * A fragment-scoped view model injected by Hilt that exposes the analytics tracker through its
 * base class and carries the onboarding router.
 */
package greg.io.care_app_android.ui.addplant

import app.analytics.AnalyticsTracker
import app.util.OnboardingRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.AnalyticsViewModel

@HiltViewModel
class IntroAddPlantViewModel @Inject constructor(
    analytics: AnalyticsTracker,
    val onboardingRouter: OnboardingRouter,
): AnalyticsViewModel(analytics)

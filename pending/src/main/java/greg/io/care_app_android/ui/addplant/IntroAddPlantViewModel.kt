package greg.io.care_app_android.ui.addplant

import app.analytics.AnalyticsTracker
import app.util.OnboardingRouter
import ui.AnalyticsViewModel

/**
 * The analytics tracker goes to the base class; the router stays with this class.
 */
class IntroAddPlantViewModel(
    private val analytics: AnalyticsTracker,
    private val onboardingRouter: OnboardingRouter,
): AnalyticsViewModel(analytics)

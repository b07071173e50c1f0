/*
 * Holds the state for the location-permission onboarding step: the location and user repositories,
 * the onboarding router, a result LiveData and the app's resources. It also offers a way to log
 * analytics events.
 */
package greg.io.care_app_android.ui.onboarding

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import greg.io.models.util.ApiResult
import app.repository.LocationRepository
import app.repository.UserRepository
import ui.AnalyticsViewModel
import app.util.OnboardingRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class FindLocationViewModel @Inject constructor(
  val locationRepository: LocationRepository,
  val userRepository: UserRepository,
  val onboardingRouter: OnboardingRouter,
  @ApplicationContext context: Context,
  analytics: AnalyticsTracker
  ) : AnalyticsViewModel(analytics) {

  private val _result: MutableLiveData<ApiResult<Unit>> = MutableLiveData()
  /**
   * This is the same object as _result and keeps the mutable type, so any holder of result can set
   * it.
   */
  val result: MutableLiveData<ApiResult<Unit>> = _result
  /**
   * Resources come from the application context, so they are not tied to any activity.
   */
  val resources: Resources = context.resources

  fun trackEvent(event: AnalyticsEvent) {
    analytics.logEventWithoutProperties(event)
  }
}

package app.di

import android.content.Context
import app.analytics.AnalyticsTracker
import app.repository.ConnectionStatusSource
import app.repository.PopupRepository
import app.repository.XpRepository
import app.util.CounterHolder
import app.util.MixpanelTracker
import app.util.OnboardingRouter
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import greg.io.care_app_android.R
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * App-wide services: the application's coroutine scope, analytics, the XP events, the status-bar inset
 * and the onboarding router.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppServicesModule {
    @Provides
    @Singleton
    fun applicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Provides
    @Singleton
    fun analytics(@ApplicationContext context: Context): AnalyticsTracker =
        MixpanelTracker(context, MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), false))

    @Provides
    @Singleton
    fun xpRepository(@ApplicationContext context: Context): XpRepository = ConnectionStatusSource(context)

    @Provides
    @Singleton
    fun windowInsetState(): CounterHolder = CounterHolder()

    /**
     * The router keeps its selected type current as the popups change, before the sign-in's flag event (sent on
     * Main.immediate) routes with it: its collector runs at once on the main thread.
     */
    @Provides
    @Singleton
    fun onboardingRouter(popups: PopupRepository, scope: CoroutineScope): OnboardingRouter =
        OnboardingRouter(popups, CoroutineScope(scope.coroutineContext + Dispatchers.Main.immediate))
}

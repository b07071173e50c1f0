/*
 * Binds each repository interface to its implementation as an app-wide singleton. Most
 * implementations receive the singleton Retrofit and the shared coroutine scope. The repositories
 * also depend on one another: user needs plants and auth, plants needs the events and timeline
 * sources, and billing needs plants and user. Dagger builds each dependency before anything that
 * needs it. Building Pinpoint here also initializes the shared AWS mobile client.
 */
package app.di

import android.content.Context
import app.analytics.AnalyticsTracker
import app.api.CommunityApi
import app.api.FeatureAccessApi
import app.api.NotificationsApi
import app.api.PlantsApi
import app.api.PopupsApi
import app.api.SpeciesApi
import app.api.TimelineApi
import app.api.UserApi
import app.repository.AccountRepositoryImpl
import app.repository.AnalyticsRepository
import app.repository.AppRepository
import app.repository.AuthRepository
import app.repository.AuthRepositoryImpl
import app.repository.BillingRepository
import app.repository.BillingRepositoryImpl
import app.repository.CacheFlowSource
import app.repository.CareRepository
import app.repository.EventTracker
import app.repository.FeedRepositoryImpl
import app.repository.FeedStateRepository
import app.repository.LocationRepository
import app.repository.NotificationsRepository
import app.repository.PlantPhotoViewModel
import app.repository.PlantStatusRepository
import app.repository.PlantsRepositoryImpl
import app.repository.PlantsStateSource
import app.repository.PopupRepository
import app.repository.PopupRepositoryImpl
import app.repository.SpeciesSearchApi
import app.repository.UserRepository
import app.util.AndroidImageConverter
import app.util.IdpCredentialsManager
import app.util.ImageConverter
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import greg.io.care_app_android.R
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Each repository interface with its implementation, and what they need besides the HTTP stack: the
 * credential store, the image converter and Pinpoint.
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    /**
     * A single credential store, built on UserApi, which the auth repository receives.
     */
    @Provides
    @Singleton
    internal fun credentials(@ApplicationContext context: Context, api: UserApi) = IdpCredentialsManager(context, api)

    /**
     * A single image converter shared by the user, plants and feed repositories.
     */
    @Provides
    @Singleton
    fun imageConverter(@ApplicationContext context: Context): ImageConverter = AndroidImageConverter(context)

    @Provides
    @Singleton
    fun pinpointManager(@ApplicationContext context: Context): PinpointManager {
        // Builds the AWS configuration in memory instead of reading a file. It has a
        // PinpointAnalytics Default block with the app id and a Cognito identity pool under
        // CredentialsProvider. Both ids come from string resources, and both blocks use the
        // us-east-1 region.
        val settings = JSONObject().put(
            "PinpointAnalytics",
            JSONObject().put("Default", JSONObject().put("AppId", context.getString(R.string.pinpoint_app_id)).put("Region", "us-east-1"))
        ).put(
            // The client starts only with a credentials source; Pinpoint's are the identity pool's.
            "CredentialsProvider",
            JSONObject().put("CognitoIdentity", JSONObject().put("Default",
                JSONObject().put("PoolId", context.getString(R.string.cognito_identity_pool_id)).put("Region", "us-east-1")))
        )
        // The same configuration object goes to the client's initialize call and to
        // PinpointConfiguration, so both read the same ids.
        val configuration = AWSConfiguration(settings)
        // The AWS client gives Pinpoint its credentials and is signed out with the user, so it starts here.
        val client = AWSMobileClient.getInstance()
        // The callback only logs the resulting user state or the error. Nothing here waits on it
        // or rethrows, so the PinpointManager is returned either way.
        client.initialize(context, configuration, object : Callback<UserStateDetails> {
            override fun onResult(result: UserStateDetails) = Timber.i("AWS client started: ${result.userState}")
            override fun onError(e: Exception) = Timber.w(e, "AWS client failed to start")
        })
        // The AWS client serves as Pinpoint's credentials provider.
        return PinpointManager(PinpointConfiguration(context, client, configuration))
    }

    /**
     * Auth receives PinpointManager and the credential store. The OkHttp client gets auth lazily
     * through a Provider.
     */
    @Provides
    @Singleton
    internal fun auth(
        @ApplicationContext context: Context,
        pinpoint: PinpointManager,
        analytics: AnalyticsTracker,
        api: UserApi,
        credentials: IdpCredentialsManager,
        scope: CoroutineScope,
    ): AuthRepository = AuthRepositoryImpl(context, pinpoint, analytics, api, credentials, scope)

    /**
     * The user repository takes plants and auth as singletons, so a second instance of either is
     * never created for it.
     */
    @Provides
    @Singleton
    internal fun user(
        @ApplicationContext context: Context,
        plants: CareRepository,
        auth: AuthRepository,
        images: ImageConverter,
        analytics: AnalyticsTracker,
        api: UserApi,
        scope: CoroutineScope,
        retrofit: Retrofit,
    ): UserRepository = AccountRepositoryImpl(context, plants, auth, images, analytics, api, scope, retrofit)

    /**
     * Plants depends on the events and timeline sources provided further down; Dagger resolves
     * them regardless of their order in this file.
     */
    @Provides
    @Singleton
    internal fun plants(
        events: AnalyticsRepository,
        timeline: PlantsStateSource,
        images: ImageConverter,
        auth: AuthRepository,
        communityApi: CommunityApi,
        plantsApi: PlantsApi,
        speciesApi: SpeciesApi,
        scope: CoroutineScope,
        retrofit: Retrofit,
    ): CareRepository = PlantsRepositoryImpl(events, timeline, images, auth, communityApi, plantsApi, speciesApi, scope, retrofit)

    /**
     * The timeline source needs only its API and Retrofit, with no scope.
     */
    @Provides
    @Singleton
    internal fun timeline(api: TimelineApi, retrofit: Retrofit): PlantsStateSource = PlantStatusRepository(api, retrofit)

    /**
     * Feed is the only repository in this module that receives the shared Moshi, and it also
     * depends on the popup repository.
     */
    @Provides
    @Singleton
    internal fun feed(
        moshi: Moshi,
        popups: PopupRepository,
        images: ImageConverter,
        auth: AuthRepository,
        api: CommunityApi,
        scope: CoroutineScope,
        retrofit: Retrofit,
    ): AppRepository = FeedRepositoryImpl(moshi, popups, images, auth, api, scope, retrofit)

    /**
     * NotificationsRepository is implemented by FeedStateRepository, on the notifications API.
     */
    @Provides
    @Singleton
    internal fun notifications(api: NotificationsApi, retrofit: Retrofit): NotificationsRepository = FeedStateRepository(api, retrofit)

    /**
     * Popups depend on auth, so auth is built first.
     */
    @Provides
    @Singleton
    internal fun popups(auth: AuthRepository, api: PopupsApi, scope: CoroutineScope, retrofit: Retrofit): PopupRepository =
        PopupRepositoryImpl(auth, api, scope, retrofit)

    /**
     * Billing sits on top of both plants and user, so those two and the auth beneath them exist
     * before it.
     */
    @Provides
    @Singleton
    internal fun billing(
        @ApplicationContext context: Context,
        plants: CareRepository,
        user: UserRepository,
        analytics: AnalyticsTracker,
        api: FeatureAccessApi,
        scope: CoroutineScope,
        retrofit: Retrofit,
    ): BillingRepository = BillingRepositoryImpl(context, plants, user, analytics, api, scope, retrofit)

    /**
     * SpeciesSearchApi is implemented by PlantPhotoViewModel, which is given the species API,
     * Retrofit and the shared scope.
     */
    @Provides
    @Singleton
    internal fun species(api: SpeciesApi, retrofit: Retrofit, scope: CoroutineScope): SpeciesSearchApi = PlantPhotoViewModel(api, retrofit, scope)

    /**
     * Location needs only the application context, not the HTTP stack.
     */
    @Provides
    @Singleton
    fun location(@ApplicationContext context: Context): LocationRepository = CacheFlowSource(context)

    /**
     * AnalyticsRepository is implemented by EventTracker, on UserApi and the shared scope.
     */
    @Provides
    @Singleton
    internal fun events(api: UserApi, retrofit: Retrofit, scope: CoroutineScope): AnalyticsRepository = EventTracker(api, retrofit, scope)
}

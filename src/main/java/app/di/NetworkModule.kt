/*
 * Builds the HTTP stack. The base URL comes from the api.base_url system property when it is set,
 * and otherwise from a string resource. That single HttpUrl feeds both the auth interceptor's host
 * and Retrofit's base. OkHttp runs the auth interceptor and then the XP interceptor, and Retrofit
 * decodes bodies with the shared Moshi. Each API interface is a proxy that Retrofit creates.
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
import app.http.AuthInterceptor
import app.http.XpPointsInterceptor
import app.repository.AuthRepository
import app.repository.XpRepository
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import greg.io.care_app_android.R
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The HTTP stack: OkHttp with the app's interceptors, Retrofit on the API's base URL, and each API.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /** The api_base_url setting, or the system property api.base_url where it is set. */
    @Provides
    @Singleton
    fun baseUrl(@ApplicationContext context: Context): HttpUrl =
        (System.getProperty("api.base_url") ?: context.getString(R.string.api_base_url)).toHttpUrl()

    /**
     * Interceptors run in the order they are added, so AuthInterceptor handles each request before
     * XpPointsInterceptor does. AuthRepository arrives as a Provider because it depends on
     * UserApi, which needs Retrofit, which needs this client. The Provider lets Dagger build the
     * client before AuthRepository exists. The interceptor also receives the API's host.
     */
    @Provides
    @Singleton
    fun okHttpClient(
        authRepository: Provider<AuthRepository>,
        analytics: AnalyticsTracker,
        scope: CoroutineScope,
        xpRepository: XpRepository,
        baseUrl: HttpUrl,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor(authRepository, analytics, scope, baseUrl.host))
        .addInterceptor(XpPointsInterceptor(xpRepository))
        .build()

    /**
     * Relative paths in the API interfaces resolve against baseUrl, the same HttpUrl whose host
     * the auth interceptor receives.
     */
    @Provides
    @Singleton
    fun retrofit(client: OkHttpClient, moshi: Moshi, baseUrl: HttpUrl): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * The API providers are unscoped. Each injection calls retrofit.create again and gets a new
     * proxy, but every proxy shares the one singleton Retrofit and OkHttp client.
     */
    @Provides
    internal fun userApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    @Provides
    internal fun plantsApi(retrofit: Retrofit): PlantsApi = retrofit.create(PlantsApi::class.java)

    @Provides
    internal fun communityApi(retrofit: Retrofit): CommunityApi = retrofit.create(CommunityApi::class.java)

    @Provides
    internal fun speciesApi(retrofit: Retrofit): SpeciesApi = retrofit.create(SpeciesApi::class.java)

    @Provides
    internal fun timelineApi(retrofit: Retrofit): TimelineApi = retrofit.create(TimelineApi::class.java)

    @Provides
    internal fun notificationsApi(retrofit: Retrofit): NotificationsApi = retrofit.create(NotificationsApi::class.java)

    @Provides
    internal fun popupsApi(retrofit: Retrofit): PopupsApi = retrofit.create(PopupsApi::class.java)

    @Provides
    internal fun featureAccessApi(retrofit: Retrofit): FeatureAccessApi = retrofit.create(FeatureAccessApi::class.java)
}

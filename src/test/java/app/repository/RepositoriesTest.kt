/*
 * Integration tests that wire the repositories through the app's DI modules and its real OkHttp
 * and Retrofit stack, against Backend. signIn runs before each test. It resets the backend store,
 * prepares the keystore, builds the client and APIs, saves a backend session's tokens and only
 * then creates the auth repository. The tests cover plant and task creation, server errors,
 * posting and concurrent feed loads. They also cover Google sign-in, concurrent token refresh and
 * billing.
 */
package app.repository

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.api.UserApi
import app.di.AppServicesModule
import app.di.JsonModule
import app.di.NetworkModule
import app.di.RepositoryModule
import billing.PurchaseType
import billing.TrialPeriod
import greg.io.models.communityfeed.FeedItemPost
import greg.io.models.util.ApiResult
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.backend.Backend
import stubs.keystore.AndroidKeyStoreStandIn

/** The repositories on the app's own HTTP stack against the backend replacement, signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * With an Unconfined dispatcher and a SupervisorJob, coroutines start on the calling thread,
     * and a failing child cancels neither its siblings nor the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private lateinit var retrofit: Retrofit
    private lateinit var userApi: UserApi
    private lateinit var auth: AuthRepository
    private lateinit var credentials: app.util.IdpCredentialsManager
    private lateinit var session: stubs.backend.Session

    @Before
    fun signIn() {
        // Reset first, so state from an earlier test is cleared.
        Backend.store.reset()
        AndroidKeyStoreStandIn.install()
        val baseUrl = Backend.start().toHttpUrl()
        val analytics = AppServicesModule.analytics(context)
        // The interceptor follows the auth state on the app's main-thread scope, as in the app.
        val client = NetworkModule.okHttpClient({ auth }, analytics, AppServicesModule.applicationScope(), ConnectionStatusSource(context), baseUrl)
        retrofit = NetworkModule.retrofit(client, JsonModule.moshi(), baseUrl)
        userApi = NetworkModule.userApi(retrofit)
        session = Backend.store.signIn()
        credentials = RepositoryModule.credentials(context, userApi)
        // The tokens are saved with 3600.0, the same argument that the expiry test replaces with
        // -1.0.
        credentials.saveCredentials(session.access, session.refresh, 3600.0)
        // The auth repository is created after the tokens are saved, so it starts from the stored
        // credentials.
        auth = RepositoryModule.auth(context, RepositoryModule.pinpointManager(context), analytics, userApi, credentials, scope)
        // Runs the tasks posted to the main looper during setup before any test body starts.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, null, null)
    }

    @After
    fun stop() = greg.io.care_app_android.AppHarness.stop()

    /**
     * Waits up to 10 seconds for the first emission that matches done; otherwise the test fails
     * with a timeout.
     */
    private fun <T> await(flow: Flow<T>, done: (T) -> Boolean): T = runBlocking { withTimeout(10_000) { flow.first(done) } }

    private fun plants() = RepositoryModule.plants(
        RepositoryModule.events(userApi, retrofit, scope), RepositoryModule.timeline(NetworkModule.timelineApi(retrofit), retrofit),
        RepositoryModule.imageConverter(context), auth, NetworkModule.communityApi(retrofit), NetworkModule.plantsApi(retrofit),
        NetworkModule.speciesApi(retrofit), scope, retrofit)

    @Test
    fun addedPlantShowsInPlantsAndTasks() {
        val plants = plants()
        val added = runBlocking { plants.createPlant(speciesId = 1).last() }
        assertEquals(ApiResult.Status.SUCCESS, added.status)
        val list = await(plants.observePlants()) { it?.status == ApiResult.Status.SUCCESS }!!.data!!.results
        val plant = list.single()
        val tasks = await(plants.getTaskFlow()) { it?.status == ApiResult.Status.SUCCESS }!!.data!!
        // The first task across all groups belongs to the new plant, so creating a plant also
        // yields a task for it.
        assertEquals(plant.id, tasks.timeBasedGroups!!.flatMap { it.sections }.flatMap { it.tasks }.first().attributes!!.plantId)
    }

    @Test
    fun missingPlantGivesTheServersError() {
        // With no plant 999 in the store, the flow's final result carries the server's status code
        // and message.
        val result = runBlocking { plants().observePlant(999).last() }
        assertEquals(ApiResult.Status.ERROR, result.status)
        assertEquals(404, result.error!!.statusCode)
        assertEquals("No such plant: 999", result.message)
    }

    private fun feed() = RepositoryModule.feed(JsonModule.moshi(), RepositoryModule.popups(auth, NetworkModule.popupsApi(retrofit), scope, retrofit),
        RepositoryModule.imageConverter(context), auth, NetworkModule.communityApi(retrofit), scope, retrofit)

    @Test
    fun postMadeShowsInTheFeed() {
        val feed = feed()
        val made = runBlocking { feed.createPost("Yellow leaves", "Why?", "question", null, null, null, false, null).last() }
        assertEquals(ApiResult.Status.SUCCESS, made.status)
        // Passes once any item in that feed's sections is a post with this title; otherwise the
        // await times out.
        await(feed.feedSectionsState()) { feeds ->
            (feeds[""] as List<Pair<*, List<*>>>?).orEmpty().flatMap { it.second }
                .any { (it as? FeedItemPost)?.postContent?.title == "Yellow leaves" }
        }
    }

    /** The main feed and an empty tag feed, loaded at once, keep each other's sections and state. */
    @Test
    fun feedsLoadedAtOnceKeepEachOthersSections() {
        val feed = feed()
        // Both fetches run concurrently, and each one waits for its flow's last result.
        runBlocking { listOf("", "cactus").map { async { feed.fetchFeed(null, it).last() } }.awaitAll() }
        val sections = feed.feedSectionsState().value
        // One list checks four things: the first feed has sections, the cactus feed's sections are
        // empty, the cactus feed's state is true, and the first feed's cursor is "10".
        assertEquals(listOf(true, emptyList<Any>(), true, "10"), listOf((sections[""] as List<*>?)?.isNotEmpty(), sections["cactus"],
            feed.feedState().value["cactus"], feed.feedCursorsState().value[""]))
    }

    @Test
    fun googleSignInStartsASessionThatRefreshes() {
        // Clearing the stored credentials makes the new auth repository start signed out.
        credentials.encryptedPrefs.edit().clear().commit()
        val auth = RepositoryModule.auth(context, RepositoryModule.pinpointManager(context), AppServicesModule.analytics(context), userApi, credentials, scope)
        assertEquals(AuthState.Unauthenticated, auth.getAuthState().value)
        // The string the listener returns becomes the signed-in user's subject, which is checked
        // against the token below.
        auth.setSessionListener(object : AuthSessionListener {
            override suspend fun onGoogleSignInRequested() = "new-user"
        })
        assertEquals(ApiResult.Status.SUCCESS, runBlocking { auth.loginWithBrowser(context).last() }.status)
        assertEquals(AuthState.Authenticated(false), auth.getAuthState().value)
        assertEquals("new-user", Backend.store.userForToken(runBlocking { auth.getFreshAccessToken() })!!.sub)
    }

    @Test
    fun expiredTokenRefreshedByRequestsAtOnceKeepsTheUserSignedIn() {
        // The server session and the saved tokens are both expired before the requests are made.
        session.expires = Instant.EPOCH
        credentials.saveCredentials(session.access, session.refresh, -1.0)
        // Each request finds the token expired and refreshes it with the same tokens.
        val codes = runBlocking(Dispatchers.IO) { List(3) { async { userApi.getUserSettings().code() } }.awaitAll() }
        shadowOf(Looper.getMainLooper()).idle()
        // All three requests succeed, the user stays authenticated, and the stored access token
        // still equals the session's.
        assertEquals(listOf(200, 200, 200), codes)
        assertEquals(AuthState.Authenticated(true), auth.getAuthState().value)
        assertEquals(session.access, runBlocking { credentials.getCredentials() }.accessToken)
    }

    @Test
    fun billingOffersProductsButStaysUnpaid() {
        // plants() is called twice, so billing and the user repository each get their own plants
        // repository.
        val billing = RepositoryModule.billing(context, plants(), RepositoryModule.user(context, plants(), auth, RepositoryModule.imageConverter(context),
            AppServicesModule.analytics(context), userApi, scope, retrofit), AppServicesModule.analytics(context), NetworkModule.featureAccessApi(retrofit), scope, retrofit)
        // Lets billing's startup work on the main looper finish, so that latestState holds its
        // products.
        shadowOf(Looper.getMainLooper()).idle()
        val annual = billing.latestState.value.first { it.type == PurchaseType.ANNUAL }
        assertEquals(TrialPeriod(3, ChronoUnit.DAYS), annual.trialPeriod)
        assertEquals(true, runBlocking { billing.isEligibleForTrial.first() })
        val results = mutableListOf<ApiResult<*>>()
        // Collected on the unconfined scope, so each emission is added to results as it is
        // produced.
        scope.launch { billing.observeUpload(Robolectric.buildActivity(Activity::class.java).get(), annual.sku).collect { results += it } }
        shadowOf(Looper.getMainLooper()).idle()
        // The purchase ends in an error, and trial eligibility is unchanged afterwards.
        assertEquals(ApiResult.Status.ERROR, results.last().status)
        assertEquals(true, runBlocking { billing.isEligibleForTrial.first() })
    }
}

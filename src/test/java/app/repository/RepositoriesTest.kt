package app.repository

import android.app.Application
import android.os.Looper
import app.api.UserApi
import app.di.AppServicesModule
import app.di.JsonModule
import app.di.NetworkModule
import app.di.RepositoryModule
import greg.io.models.util.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private lateinit var retrofit: Retrofit
    private lateinit var userApi: UserApi
    private lateinit var auth: AuthRepository

    @Before
    fun signIn() {
        Backend.store.reset()
        AndroidKeyStoreStandIn.install()
        val baseUrl = Backend.start().toHttpUrl()
        val analytics = AppServicesModule.analytics(context)
        // The interceptor follows the auth state on the app's main-thread scope, as in the app.
        val client = NetworkModule.okHttpClient({ auth }, analytics, AppServicesModule.applicationScope(), ConnectionStatusSource(context), baseUrl)
        retrofit = NetworkModule.retrofit(client, JsonModule.moshi(), baseUrl)
        userApi = NetworkModule.userApi(retrofit)
        val session = Backend.store.signIn()
        val credentials = RepositoryModule.credentials(context, userApi)
        credentials.saveCredentials(session.access, session.refresh, 3600.0)
        auth = RepositoryModule.auth(context, RepositoryModule.pinpointManager(context), analytics, userApi, credentials, scope)
        shadowOf(Looper.getMainLooper()).idle()
    }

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
        val list = await(plants.observeAlerts()) { it?.status == ApiResult.Status.SUCCESS }!!.data!!.results
        val plant = list.single()
        val tasks = await(plants.getTaskFlow()) { it?.status == ApiResult.Status.SUCCESS }!!.data!!
        assertEquals(plant.id, tasks.timeBasedGroups!!.flatMap { it.sections }.flatMap { it.tasks }.first().attributes!!.plantId)
    }
}

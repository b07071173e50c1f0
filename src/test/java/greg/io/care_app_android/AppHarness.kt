package greg.io.care_app_android

import android.os.Looper
import app.di.JsonModule
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import app.di.NetworkModule
import app.di.RepositoryModule
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend
import stubs.backend.Store
import stubs.backend.User
import stubs.keystore.AndroidKeyStoreStandIn

/**
 * The app's host for the tests and the start: the backend replacement on this machine (the api.base_url
 * setting points the app at it), the device's key store and install source, and, when asked, a user
 * signed in before the app starts (tokens stored as a Google sign-in leaves them).
 */
object AppHarness {
    private var app: ActivityController<MainActivity>? = null

    fun start(signedIn: Boolean = true, seed: Store.(User) -> Unit = {}): MainActivity {
        // The device knows the install source before anything runs: a request left over from the last test
        // gets a 401 once the store is reset, and the app's analytics read the source for it.
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, "com.android.vending", "com.android.vending")
        AndroidKeyStoreStandIn.install()
        Backend.store.reset()
        val baseUrl = Backend.start()
        System.setProperty("api.base_url", baseUrl)
        if (signedIn) {
            val session = Backend.store.signIn()
            Backend.store.seed(Backend.store.users.getValue(session.userId))
            val retrofit = NetworkModule.retrofit(OkHttpClient(), JsonModule.moshi(), baseUrl.toHttpUrl())
            RepositoryModule.credentials(context, NetworkModule.userApi(retrofit))
                .saveCredentials(session.access, session.refresh, 3600.0)
        }
        // The device starts these providers with the process; Robolectric leaves them to the test.
        if (FirebaseApp.getApps(context).isEmpty()) Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${context.packageName}.firebaseinitprovider")
        if (runCatching { MlKitContext.getInstance() }.isFailure) Robolectric.setupContentProvider(MlKitInitProvider::class.java, "${context.packageName}.mlkitinitprovider")
        val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        app = controller
        settle()
        return controller.get()
    }

    /**
     * What the device does when it ends the app's process in the background and the user comes back: the
     * activity starts again from its saved state, with none of its view models.
     */
    fun restore(): MainActivity {
        val saved = android.os.Bundle()
        app!!.pause().stop().saveInstanceState(saved).destroy()
        app = Robolectric.buildActivity(MainActivity::class.java).setup(saved)
        settle()
        return app!!.get()
    }

    /**
     * Runs the main looper until the app's requests to the backend have come back and been shown, or, given a
     * condition, until it holds (a busy machine may take long: only the deadline ends the wait).
     */
    fun settle(until: (() -> Boolean)? = null) {
        var quiet = 0
        var seen = -1
        val deadline = System.currentTimeMillis() + if (until == null) 15_000 else 30_000
        while (System.currentTimeMillis() < deadline && (until != null || quiet < 10)) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until?.invoke() == true) return
            val count = synchronized(Backend.store) { Backend.store.requests.size }
            quiet = if (count == seen && !busy()) quiet + 1 else 0
            seen = count
            Thread.sleep(30)
        }
    }

    /** The backend's request log, copied under its lock: the app may add to it at any time. */
    fun requests() = synchronized(Backend.store) { Backend.store.requests.toList() }

    /** The analytics events that reached the backend, copied under its lock. */
    fun events() = synchronized(Backend.store) { Backend.store.events.toList() }

    /**
     * True while the app has work under way off the main thread: a call to the backend (OkHttp names the thread
     * that runs a call after its URL) or a coroutine running on Dispatchers.Default or IO.
     */
    private fun busy() = Thread.getAllStackTraces().keys.any {
        it.name.startsWith("OkHttp http://127.0.0.1") || it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE
    }

    /**
     * Ends the app before its backend: the activity is finished and destroyed (its screens stop observing), and the
     * calls and work that it had under way end, so that none of it reaches the next test's set-up.
     */
    fun stop() {
        app?.run { get().finish(); close() }
        app = null
        settle()
        Backend.stop()
    }
}

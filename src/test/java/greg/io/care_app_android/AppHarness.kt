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
        settle()
        return controller.get()
    }

    /** Runs the main looper until the app's requests to the backend have come back and been shown. */
    fun settle(until: (() -> Boolean)? = null) {
        var quiet = 0
        var seen = -1
        val deadline = System.currentTimeMillis() + 15_000
        // Waiting for a condition allows a longer pause between requests (a busy machine).
        val patience = if (until == null) 10 else 50
        while (System.currentTimeMillis() < deadline && quiet < patience) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until?.invoke() == true) return
            val count = synchronized(Backend.store) { Backend.store.requests.size }
            quiet = if (count == seen) quiet + 1 else 0
            seen = count
            Thread.sleep(30)
        }
    }

    fun stop() = Backend.stop()
}

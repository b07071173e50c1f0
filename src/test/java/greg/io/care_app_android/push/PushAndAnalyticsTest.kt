/*
 * Drives the push and analytics paths from the app's start. Each test starts the app through
 * AppHarness, signed in against the seeded backend replacement, then either hands a RemoteMessage
 * straight to the messaging service or reads the backend's event log, and waits with
 * AppHarness.settle for the result to show. Each push test first sets the process importance the
 * service will see: foreground for the open-app case and cached for the background case. The
 * @After stop ends the activity before the backend, so no late call lands in the next test's fresh
 * store.
 */
package greg.io.care_app_android.push

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.provider.Settings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import android.os.Process
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import com.google.firebase.messaging.RemoteMessage
import greg.io.care_app_android.AppHarness
import greg.io.care_app_android.PushListenerService
import greg.io.care_app_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/** Push messages handed to the app's messaging service, and the analytics sink, through the app's start. */
@RunWith(RobolectricTestRunner::class)
class PushAndAnalyticsTest {
    @After
    fun stop() = AppHarness.stop()

    /**
     * Builds the message as a plain bundle of data keys, the form the messaging library hands
     * over: a sender, a campaign id, and a notification title and body under the campaign keys.
     * Only the title varies, and the background test reads it back from the posted notification.
     */
    private fun push(title: String) = RemoteMessage(bundleOf("from" to "sender", "pinpoint.campaign.campaign_id" to "c1",
        "pinpoint.notification.title" to title, "pinpoint.notification.body" to "Water me"))

    private fun processImportance(importance: Int) {
        val context = RuntimeEnvironment.getApplication()
        // Replaces the process list that ActivityManager reports with a single entry for this
        // package and pid, carrying the given importance.
        shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo(
            context.packageName, Process.myPid(), null).also { it.importance = importance }))
    }

    @Test
    fun pushWhileTheAppIsOpenFetchesTheUnreadNotification() {
        // The seed clears the user's notifications, so the unread flag starts false and only the
        // push can turn it on.
        val activity = AppHarness.start { notifications.clear() }
        assertEquals(false, activity.viewModel.hasUnreadNotifications.value)
        // Puts an unread notification for the seeded test user on the backend before the push
        // arrives, so the fetch that follows has one to find.
        Backend.store.run { notify(users.values.first { it.sub == "test-user" }, "Monty is thirsty", null, "water", emptyMap(), null) }
        // The app's process is in the foreground, as with the activity on screen.
        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        // setupService creates the service and runs its onCreate. The message is then delivered by
        // a direct call.
        Robolectric.setupService(PushListenerService::class.java).onMessageReceived(push("Monty is thirsty"))
        // settle only stops waiting at its deadline and never fails the test. The next line
        // asserts again, so a timeout fails with the flag's actual value.
        AppHarness.settle { activity.viewModel.hasUnreadNotifications.value == true }
        assertEquals(true, activity.viewModel.hasUnreadNotifications.value)
    }

    @Test
    fun appOpenReachesTheAnalyticsSink() {
        AppHarness.start()
        // start() already settles until the request log stops changing, so the app-open event has
        // been sent by the time the log is copied.
        assertTrue(AppHarness.events().any { it["event_name"] == AnalyticsEvent.FUNNEL_APP_OPEN.eventName })
    }

    @Test
    fun pushInTheBackgroundPostsItsNotification() {
        AppHarness.start()
        // Cached importance stands for a process running in the background with no visible
        // activity.
        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)
        Robolectric.setupService(PushListenerService::class.java).onMessageReceived(push("Monty is thirsty"))
        // Pinpoint posts it from a thread of its own.
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        AppHarness.settle { manager.allNotifications.isNotEmpty() }
        // single() also checks that exactly one notification was posted.
        val posted = manager.allNotifications.single()
        assertEquals("Monty is thirsty", posted.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun friendOpensInTheWebSheetWithTheAuthHeader() {
        // Seeds a follow from the signed-in user to the user named ivy, so the friends list has a
        // row at position 0.
        val activity = AppHarness.start { me -> follows[me.id to users.values.single { it.username == "ivy" }.id] = now() }
        activity.navController.navigate(R.id.open_oasis)
        AppHarness.settle { activity.navController.currentDestination?.id == R.id.fragment_oasis }
        // The unconditioned settle lets the friends request come back after the screen itself is
        // showing.
        AppHarness.settle()
        // Measures and lays out by hand so the list creates its row views. Without this,
        // findViewHolderForAdapterPosition(0) has no holder to return.
        val friends = activity.findViewById<RecyclerView>(R.id.following_recycler)!!.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        friends.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val web = shadowOf(ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.web_view))
        assertEquals("https://carehub.example/u/ivy", web.lastLoadedUrl)
        // The header must carry the access token of the newest session on the backend, the one
        // stored when the harness signed in.
        assertEquals("Bearer " + Backend.store.sessions.last().access, web.lastAdditionalHttpHeaders["Authorization"])
    }

    @Test
    fun notificationPermissionDeniedOffersTheSettings() {
        val activity = AppHarness.start { me -> newPlant(me, 1, "Monty") }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, true)
        // Denies the request while a rationale is due. The app then shows a list dialog, and its
        // first item is expected to open the app's page in the system settings.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity.application).nextStartedActivity.action)
    }
}

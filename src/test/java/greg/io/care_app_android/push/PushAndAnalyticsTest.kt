package greg.io.care_app_android.push

import android.app.ActivityManager
import android.os.Process
import androidx.core.os.bundleOf
import app.analytics.AnalyticsEvent
import com.google.firebase.messaging.RemoteMessage
import greg.io.care_app_android.AppHarness
import greg.io.care_app_android.PushListenerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** Push messages handed to the app's messaging service, and the analytics sink, through the app's start. */
@RunWith(RobolectricTestRunner::class)
class PushAndAnalyticsTest {
    @After
    fun stop() = AppHarness.stop()

    private fun push(title: String) = RemoteMessage(bundleOf("from" to "sender", "pinpoint.campaign.campaign_id" to "c1",
        "pinpoint.notification.title" to title, "pinpoint.notification.body" to "Water me"))

    @Test
    fun pushWhileTheAppIsOpenFetchesTheUnreadNotification() {
        val activity = AppHarness.start { notifications.clear() }
        assertEquals(false, activity.viewModel.hasUnreadNotifications.value)
        Backend.store.run { notify(users.values.first { it.sub == "test-user" }, "Monty is thirsty", null, "water", emptyMap(), null) }
        // The app's process is in the foreground, as with the activity on screen.
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo(
            context.packageName, Process.myPid(), null).apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }))
        Robolectric.setupService(PushListenerService::class.java).onMessageReceived(push("Monty is thirsty"))
        AppHarness.settle { activity.viewModel.hasUnreadNotifications.value == true }
        assertEquals(true, activity.viewModel.hasUnreadNotifications.value)
    }

    @Test
    fun appOpenReachesTheAnalyticsSink() {
        AppHarness.start()
        assertTrue(Backend.store.events.any { it["event_name"] == AnalyticsEvent.FUNNEL_APP_OPEN.eventName })
    }
}

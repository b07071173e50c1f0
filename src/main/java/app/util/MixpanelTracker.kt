/*
 * Sends analytics events, screen views and user profile properties to the Mixpanel client. Every
 * payload is enriched through addDefaultProperties with a timestamp, an install-source label and,
 * once setUserId has run, the user id. Caller maps are copied into a JSONObject first, so defaults
 * written afterwards replace any caller value under the same key.
 */
package app.util

import android.content.Context
import android.os.Build
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import java.util.Calendar
import org.json.JSONObject

class MixpanelTracker(
    private val context: Context,
    private val mixpanel: MixpanelAPI
) : AnalyticsTracker {

    /**
     * Set only by setUserId; until then addDefaultProperties adds no user id keys.
     */
    private var distinctId: String? = null
    override fun logCustomEvent(name: String, properties: Map<String, Any?>) {
        val props = JSONObject(properties).apply { addDefaultProperties(this) }
        mixpanel.track(name, props)
    }

    override fun logEventWithoutProperties(event: AnalyticsEvent) {
        val props = JSONObject()
        addDefaultProperties(props)
        mixpanel.track(event.eventName, props)
    }

    override fun logScreenView(name: String, properties: Map<String, Any?>) {
        // The name is put after the defaults, so it replaces any name entry in the caller's map.
        val props = JSONObject(properties).apply { addDefaultProperties(this) }.put("name", name)
        mixpanel.track("Loaded a screen", props)
    }

    override fun logEvent(event: AnalyticsEvent, properties: Map<String, Any?>) {
        val props = JSONObject(properties).apply { addDefaultProperties(this) }
        mixpanel.track(event.eventName, props)
    }

    fun addDefaultProperties(properties: JSONObject) {
        properties.put("ts_created", Calendar.getInstance().time)

        val packageManager = context.packageManager
        // Looks up who installed the app's own package: API 30 and up use getInstallSourceInfo,
        // older versions use the deprecated installer call.
        val source = if (Build.VERSION.SDK_INT >= 30) {
            packageManager.getInstallSourceInfo("greg.io.care_app_android").installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName("greg.io.care_app_android")
        }
        // Only two known installer packages get a store label; a null or any other installer is
        // reported as unknown.
        val sourceStr = when (source)  {
            "com.amazon.venezia" -> "Amazon Appstore"
            "com.android.vending" -> "Google Play"
            else -> "unknown"
        }
        properties.put("greg_environment", sourceStr)

        distinctId?.let {
            properties.put("UserId", it)
            properties.put("userId", it)
        }
    }

    override fun setUserId(userId: String) {
        distinctId = userId
        mixpanel.identify(userId)
    }

    override fun setUserProperties(properties: Map<String, Any?>) {
        // Mixpanel sets them over its device properties, unless tracking is opted out.
        val props = JSONObject(properties).apply { addDefaultProperties(this) }
        mixpanel.people.set(props)
    }

    override fun reset() {
        mixpanel.reset()
    }
}

package app.util

import android.content.Context
import android.os.Build
import android.os.Message
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import uh.q_2

class MixpanelTracker(
    private val context: Context,
    private val mixpanel: q_2
) : AnalyticsTracker {

    /**
     * Once setUserId runs, this id is added to every event's default properties.
     */
    private var distinctId: String? = null
    override fun logCustomEvent(name: String, properties: Map<String, Any>) {
        setUserId(name)
        setUserProperties(properties)
    }

    override fun logEventWithoutProperties(event: AnalyticsEvent) {
        val props = JSONObject()
        addDefaultProperties(props)
        mixpanel.k(event.eventName, props)
    }

    override fun logScreenView(name: String, properties: Map<String, Any>) {
        // "name" is put last, so it overrides any "name" in properties.
        val props = JSONObject(properties).apply { addDefaultProperties(this) }.put("name", name)
        mixpanel.k("Loaded a screen", props)
    }

    override fun logEvent(event: AnalyticsEvent, properties: Map<String, Any>) {
        // Defaults are added after the caller's map, so keys like ts_created replace caller
        // values.
        val props = JSONObject(properties).apply { addDefaultProperties(this) }
        mixpanel.k(event.eventName, props)
    }

    fun addDefaultProperties(properties: JSONObject) {
        properties.put("ts_created", Calendar.getInstance().time)

        val packageManager = context.packageManager
        // The hard-coded package name must match the installed app id; otherwise either lookup
        // throws. A null installer maps to "unknown".
        val source = if (Build.VERSION.SDK_INT >= 30) {
            packageManager.getInstallSourceInfo("greg.io.care_app_android").installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName("greg.io.care_app_android")
        }
        val sourceStr = when (source)  {
            "com.amazon.venezia" -> "Amazon Appstore"
            "com.android.vending" -> "Google Play"
            else -> "unknown"
        }
        properties.put("greg_environment", sourceStr)

        // Written under both casings of the key.
        distinctId?.let {
            properties.put("UserId", it)
            properties.put("userId", it)
        }
    }

    override fun setUserId(userId: String) {
        distinctId = userId
        mixpanel.i(userId, true)
    }

    override fun setUserProperties(properties: Map<String, Any>) {
        val people = mixpanel.e
        val props = JSONObject(properties).apply { addDefaultProperties(this) }
        if (!mixpanel.h()) {
            try {
                // Starts from mixpanel.j and overlays props, so shared keys take the new value.
                val propsOut = JSONObject(mixpanel.j)
                for (name in props.keys()) {
                    propsOut.put(name, props[name])
                }
                val update = people.e(propsOut, "\$set")
                q_2.a(mixpanel, update)
            } catch (e: JSONException) {
                nb.a_2.p("MixpanelAPI.API", "Exception setting people properties", e)
            }
        }
    }

    override fun reset() {
        with(mixpanel) {
            g.b()
            val t = f()
            val task = uh.a_2.c_2(d)
            // what and obj are set before the message is handed to t.a.
            val m = Message.obtain()
            m.what = 7
            m.obj = task
            (t.a).b(m)
            i(g.c(), false)

            f.apply {
                c(JSONArray())
                e()
            }

            d()
        }
    }
}

/*
 * Logs analytics events asynchronously by launching a PostAnalyticEventContinuation, given this
 * tracker, on the injected scope.
 */
package app.repository

import app.api.UserApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit

internal class EventTracker(
    internal val channel: UserApi,
    retrofit: Retrofit,
    private val scope: CoroutineScope
) : BaseRepository(retrofit = retrofit), AnalyticsRepository {
    override fun logEvent(eventName: String, properties: Map<String, Any>?) {
        // Null or empty properties become viewed=true, so every event sent carries at least one
        // property.
        val props = properties?.takeIf { it.isNotEmpty() } ?: mapOf("viewed" to "true")

        scope.launch {
            PostAnalyticEventContinuation(
                this@EventTracker,
                eventName = eventName,
                properties = props
            )()
        }
    }
}

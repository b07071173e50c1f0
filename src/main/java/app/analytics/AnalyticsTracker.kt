/*
 * Declares the tracking operations: custom-named or AnalyticsEvent events with nullable-valued
 * property maps, screen views, user id and properties, and reset, leaving delivery to
 * implementations.
 */
package app.analytics

interface AnalyticsTracker {
    fun logCustomEvent(
        eventName: String,
        properties: Map<String, Any?>,
    )

    fun logScreenView(
        screenName: String,
        properties: Map<String, Any?>,
    )

    fun logEvent(
        event: AnalyticsEvent,
        properties: Map<String, Any?>,
    )

    fun setUserId(id: String)

    fun setUserProperties(properties: Map<String, Any?>)

    fun logEventWithoutProperties(event: AnalyticsEvent)

    fun reset()
}

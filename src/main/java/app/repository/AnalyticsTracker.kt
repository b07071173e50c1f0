package app.repository

interface AnalyticsTracker {
    /**
     * Callers receive an untyped, possibly null, return value.
     */
    fun logEvent(name:String, params:Map<String, Any>): Any?
}

/*
 * Declares one analytics call taking an event name and optional parameters.
 */
package app.repository

interface AnalyticsRepository {
    fun logEvent(name:String, params:Map<String, Any>?): Any?
}

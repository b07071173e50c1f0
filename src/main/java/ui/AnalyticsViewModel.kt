/*
 * Base view model holding an analytics tracker. reportError sends an alert-displayed event with
 * the given source and description and type set to error.
 */
package ui

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel

abstract class AnalyticsViewModel(
    val analytics: AnalyticsTracker,
) : ViewModel() {

    fun reportError(source: String, description: String) {
        analytics.logEvent(
            AnalyticsEvent.ALERT_DISPLAYED,
            mapOf("source" to source, "description" to description, "type" to "error")
        )
    }

}

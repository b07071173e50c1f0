/*
 * Sends one named analytic event with its properties through the tracker's channel and waits for
 * the call. The result is discarded, so nothing is published to callers.
 */
package app.repository

import greg.io.networking.webservices.UserRequestBody

internal class PostAnalyticEventContinuation(
    private val repository: EventTracker,
    private val eventName: String,
    private val properties: Map<String, Any>
) {
    suspend operator fun invoke() {
        fetchResponse(
            repository,
            {
                repository.channel.logAnalyticEvent(UserRequestBody.AnalyticEvent(eventName, properties))
            },
            "Error posting analytic event $eventName"
        )
    }
}

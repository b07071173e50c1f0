/*
 * Reads the point and message headers from each response and posts an XpEvent to the repository
 * when either header carries something, then returns the response unchanged.
 */
package app.http

import app.repository.XpEvent
import app.repository.XpRepository
import java.time.Instant
import okhttp3.Interceptor
import okhttp3.Response

class XpPointsInterceptor(private val xpRepository: XpRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val xpPointsString = response.headers["greg-points"]
        val xpMessage = response.headers["greg-points-message"]

        // Nothing to record when there are no points and no message
        if ((xpPointsString?.toIntOrNull() ?: 0) == 0 && (xpMessage == null || xpMessage == "None")) {
            return response
        }

        // points is null when the header is missing or not an integer. For example, points "abc"
        // with the message "Nice" still posts an event, with null points.
        val xpEvent = XpEvent(
            points = xpPointsString?.toIntOrNull(),
            message = xpMessage,
            timestamp = Instant.now()
        )
        xpRepository.postEvent(xpEvent)

        return response
    }
}

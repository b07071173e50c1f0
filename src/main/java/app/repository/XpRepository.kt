package app.repository

import java.time.Instant
import kotlinx.coroutines.flow.StateFlow

/** Points the backend awarded for a request (headers greg-points and greg-points-message). */
data class XpEvent(val points: Int?, val message: String?, val timestamp: Instant)

/**
 * The latest points event (ConnectionStatusSource).
 */
interface XpRepository {
    val status: StateFlow<XpEvent?>

    fun postEvent(event: XpEvent)

    /** The latest points event. */
    fun getXp(): XpEvent? = status.value
}

package app.repository

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SessionRepository {
    /**
     * A StateFlow always holds a current value, unlike events, which is a plain Flow.
     */
    val state: StateFlow<SessionState>
    val events: Flow<SessionEvent>

    fun latestState(): StateFlow<SessionState>

    fun getController(): AppInitController

    fun observeUpload(activity: Activity, sessionId: String): Flow<SessionEvent>

    suspend fun updateOnlineStatus(isOnline: Boolean)
    fun refresh()
}

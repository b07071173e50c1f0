/*
 * Holds only the latest posted event: status starts as null and each postEvent overwrites it, so
 * collectors may miss quickly replaced events.
 */
package app.repository

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ConnectionStatusSource(context: Context) : XpRepository {
    private val _status = MutableStateFlow<XpEvent?>(null)
    override val status: StateFlow<XpEvent?> = _status
    override fun postEvent(event: XpEvent) {
        _status.value = event
    }
}

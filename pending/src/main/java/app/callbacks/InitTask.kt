/*
 * Runs one of several start-up and housekeeping jobs, chosen by the type code given to the
 * constructor. Most branches guard a start or flush call with CrashShield: they skip the work for
 * a class already marked as crashing, and pass any throwable to CrashShield.handleThrowable rather
 * than letting it leave run. Type 3 instead rebuilds the current session from the default shared
 * preferences, and type 0 does nothing.
 */
package app.callbacks

import android.preference.PreferenceManager
import appevents.EventQueue
import appevents.EventStore
import codeless.ViewIndexer
import crash.shield.CrashShield
import events.PendingEvents
import java.util.UUID
import monitoring.Monitor
import ondevice.ModelManager
import sdk.Sdk
import sdkcore.ListenerRegistry
import session.SessionInfo
import session.SessionManager
import session.SourceApplicationInfo

/**
 * Any type outside 0 to 5 runs the final listener-notification branch of run.
 */
class InitTask(val type: Int): Runnable {

    override fun run() {
        when(type) {
            // Nothing to do.
            0 -> {
            }

            // Persists the pending events and starts a new collection.
            1 -> {
                if (CrashShield.isObjectCrashing(EventQueue::class.java)) {
                    return
                }
                try {
                    // The events are persisted before the swap, so if persist throws, the old
                    // events stay in EventQueue.pending.
                    EventStore.persist(EventQueue.pending)
                    EventQueue.pending = PendingEvents(5)
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(EventQueue::class.java, th)
                }
            }

            2 -> {
                if (!CrashShield.isObjectCrashing(ViewIndexer::class.java)) {
                    try {
                        ViewIndexer.INSTANCE.start()
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(ViewIndexer::class.java, th)
                    }
                }
            }

            // Restores the stored session, if any.
            3 -> {
                // Runs only when no session is set, so an existing session is never overwritten.
                if (SessionManager.currentSession == null) {
                    val sp = PreferenceManager.getDefaultSharedPreferences(Sdk.getContext())
                    val startTime = sp.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                    val endTime = sp.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                    var sourceInfo: SourceApplicationInfo? = null
                    var sessionInfo: SessionInfo? = null
                    val sessionId = sp.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                    // All three stored values are required. A zero start or end time, or a missing
                    // id, leaves sessionInfo null, and the assignment below then still sets
                    // currentSession to null.
                    if (startTime != 0L && endTime != 0L && sessionId != null) {
                        sessionInfo = SessionInfo(startTime, endTime)
                        sessionInfo.interruptionCount = sp.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)

                        val sourcePrefs = PreferenceManager.getDefaultSharedPreferences(Sdk.getContext())
                        // Source info is rebuilt only when the package key exists; otherwise it
                        // stays null.
                        if (sourcePrefs.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            sourceInfo = SourceApplicationInfo(
                                sourcePrefs.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null),
                                sourcePrefs.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                            )
                        }
                        sessionInfo.sourceApplicationInfo = sourceInfo
                        // restoreTime records when this restore happened, not a stored value.
                        sessionInfo.restoreTime = System.currentTimeMillis()
                        sessionInfo.sessionId = UUID.fromString(sessionId)
                    }
                    SessionManager.currentSession = sessionInfo
                }
            }

            4 -> {
                // The guard and the error handling both use Monitor's crash state, while the call
                // goes to ModelManager.enable.
                if (!CrashShield.isObjectCrashing(Monitor::class.java)) {
                    try {
                        ModelManager.enable()
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(Monitor::class.java, th)
                    }
                }
            }

            // Starts the model manager once.
            5 -> {
                if (!CrashShield.isObjectCrashing(ModelManager::class.java)) {
                    try {
                        val started = ModelManager.started
                        // Once the flag is set, later runs of this branch skip start. The read and
                        // the write are two separate calls, not one compare-and-set.
                        if (!started.get()) {
                            started.set(true)
                            ModelManager.INSTANCE.start()
                        }
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(ModelManager::class.java, th)
                    }
                }
            }

            // Notifies the registered listeners, then clears the running flag.
            else -> {
                // running is cleared in finally even if a listener throws. It is not cleared when
                // ListenerRegistry is already marked as crashing, because the loop is then skipped
                // entirely.
                val running = ListenerRegistry.running
                if (!CrashShield.isObjectCrashing(ListenerRegistry::class.java)) {
                    try {
                        try {
                            for (listener in ListenerRegistry.listeners) {
                                (listener as ListenerRegistry.Listener).onReady(true)
                            }
                        } finally {
                            running.set(false)
                        }
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(ListenerRegistry::class.java, th)
                    }
                }
            }
        }
    }
}

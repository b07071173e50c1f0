/*
 * Remembers each object passed to reportCrash while enabled is true, so isShielded can later
 * report it. When logging is on, it also analyzes the throwable and saves a report.
 */
package crash.shield

import analysis.CrashAnalyzer
import instrument.CrashReport
import sdk.UserSettings
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    /**
     * Weak keys let shielded targets still be garbage-collected.
     */
    private val shielded: MutableSet<Any> =
        Collections.newSetFromMap(
            WeakHashMap(),
        )

    @JvmField
    var enabled = false

    @JvmStatic
    fun reportCrash(
        target: Any,
        e: Throwable?,
    ) {
        if (!enabled) return
        shielded.add(target)
        if (UserSettings.isLoggingEnabled()) {
            CrashAnalyzer.analyze(e)
            CrashReport(e, CrashReport.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isShielded(target: Any) = shielded.contains(target)
}

/*
 * Provides one Comparator whose ordering is chosen by the type code given at construction;
 * compare() casts both arguments to the type that code expects, so one instance can only sort one
 * kind of element.
 */
package app.callbacks

import android.util.Size
import com.amplifyframework.util.FieldFinder
import crash.shield.CrashShield
import cues.TimedItem
import instrument.InstrumentData
import java.lang.reflect.Field
import java.util.Collections
import java.util.Comparator
import reports.ReportHandler
import sampling.SlidingWindow
import selection.TrackChooser

/**
 * Compares two values with one of several orderings, selected by [type].
 */
class MultiComparator(val type:Int):Comparator<Any?> {
  override fun compare(p0: Any?, p1: Any?): Int {
    return when(type) {
      0 -> {
        val size = p0 as Size
        val size1 = p1 as Size
        // Areas are multiplied as Long so that large sizes do not overflow Int; for example
        // 1920x1080 (2,073,600) against 1280x720 (921,600) gives a positive difference, so the
        // result is 1.
        java.lang.Long.signum(
          size.width.toLong() * size.height - size1.width.toLong() * size1.height
        )
      }

      1 -> FieldFinder.a((p0 as Field), (p1 as Field))
      2 -> {
        val data = p0 as InstrumentData?
        val other = p1 as InstrumentData?
        ReportHandler.enabled
        // Yields 0 (equal) when the handler is shielded or the comparison throws, including the
        // NullPointerException from a null argument.
        if (CrashShield.isShielded(ReportHandler::class.java)) {
          0
        } else {
          try {
            data!!.compareWith(other!!)
          } catch (th: Throwable) {
            CrashShield.reportCrash(ReportHandler::class.java, th)
            0
          }
        }
      }
      3 -> {
        java.lang.Long.compare((p0 as TimedItem).time, (p1 as TimedItem).time)

      }
      4 -> {
        val num = p0 as Int?
        val num2 = p1 as Int?
        val ordering = TrackChooser.noOpOrdering
        // Every pair compares equal, so a stable sort leaves the input order unchanged.
        0
      }
      // Orders lists by their largest candidate; an empty list makes Collections.max throw
      // NoSuchElementException.
      5 -> Collections.max(p0 as List<TrackChooser.Candidate>)
        .compareTo(Collections.max(p1 as List<TrackChooser.Candidate>))
      6 -> {
        TrackChooser.ScoredTrack.compareByScore((p0 as TrackChooser.ScoredTrack), (p1 as TrackChooser.ScoredTrack))
      }
      7 -> {
        TrackChooser.ScoredTrack.compareByPreference((p0 as TrackChooser.ScoredTrack), (p1 as TrackChooser.ScoredTrack))
      }
      else -> (p0 as SlidingWindow.Sample).index - (p1 as SlidingWindow.Sample).index
    }
  }
}

/*
 * Runs callback work chosen by a constructor-supplied kind on two captured values, target and arg,
 * which each method casts to the types it expects. Only taskName and invoke branch on kind; every
 * other method assumes one fixed pair of types and ignores kind. The methods cover camera future
 * setup, event-store and uploader work, video track selection, tracing hooks, location results,
 * the in-app review flow and file-transfer completion. If the kind or a captured value does not
 * match what a method expects, the cast throws ClassCastException.
 */
package app.callbacks

import analytics.PlaybackListener

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import android.location.Location
import android.util.Size

import camera.CameraSetup
import camera.FocusAction

import com.google.android.play.core.review.ReviewInfo
import com.google.common.collect.g0_2
import com.google.common.collect.s_2

import deferred.ResultDeferredImpl

import eventstore.EventStore

import executors.CameraExecutors

import filecache.FileCache

import filetransfer.FileSource
import filetransfer.FileTransfer

import futures.FutureAdapter

import futureutils.FutureChain
import futureutils.FutureUtils

import greg.io.care_app_android.MainActivity
import greg.io.models.util.ApiResult

import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.SentryTracer
import io.sentry.TransactionFinishedCallback
import io.sentry.android.core.ActivityLifecycleIntegration

import java.io.File
import java.util.concurrent.atomic.AtomicReference

import listeners.ResultForwarder

import app.repository.LocationRepository

import logging.Logger

import media.MediaTrackGroup

import metrics.DroppedEvents

import playback.ListenerRegistry

import playtasks.CompletionEntry
import playtasks.CompletionListener
import playtasks.PlayTask
import playtasks.PlayTaskExecutors

import requests.TokenSource

import services.ServiceConnector

import surfaces.SettableSurface

import sync.SyncGuard

import tasks.SuccessListener

import tokens.CancelToken

import trackselection.TrackPicker

import transport.EventContext

import upload.EventUploader

import values.Triplet

import video.FrameSize

/**
 * Holds a kind and two captured values and implements several callback interfaces on them.
 */
class TaskCallbacks(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : FutureAdapter.TaskListener, FileCache.Callback, SyncGuard.ProcessingCallback, EventStore.EventCallback, ListenerRegistry.PlayerCallback, TrackPicker.TrackEntry.TrackSelectionCallback, CompletionListener, ServiceConnector.ResultListener, SuccessListener, Scope.IWithTransaction, TransactionFinishedCallback {
  /**
   * Returns a label for the pending operation and hands the completer to whatever will finish it
   * later. The kind picks both the hand-off and the label, and every kind from 4 upward takes the
   * final branch.
   */
  override fun taskName(completer: FutureAdapter.Completer): String = when (kind) {
      // Kind 0 wraps the completer in CaptureCompleterCallback and passes it to b on arg.
      0 -> { (arg as androidx.camera.core.impl.e0_2.a_2).b(CaptureCompleterCallback(completer)); "submitStillCapture" }
      1 -> {
        val controller = target as FocusController
        // The focus work is queued on the controller's own executor, so the label is returned
        // before ControlTask(0, …) runs.
        controller.executor.execute(ControlTask(0, controller, completer, arg as FocusAction?))
        "startFocusAndMetering"
      }
      // Whoever holds the reference can complete the stored completer later. The label is arg
      // followed by "-Surface", e.g. "preview-Surface".
      2 -> { (target as AtomicReference<Any?>).set(completer); "${arg as String?}-Surface" }
      // The surface keeps the completer, and the label includes the requested size and the
      // surface's hash code so separate futures can be told apart.
      3 -> { (target as SettableSurface).completer = completer; "SettableFuture size: ${arg as Size?} hashCode: ${(target as SettableSurface).hashCode()}" }
      else -> {
        val provider = target as androidx.camera.lifecycle.d_2
        val config = arg as CameraSetup?
        synchronized(provider.a) {
          // The chain starts from provider.c, transforms it with b_2(config) and then reports to
          // c_2 with the config and completer. Both steps use the direct executor from
          // CameraExecutors.
          FutureUtils.addCallback(
              FutureChain.from(provider.c)
                  .transformAsync(androidx.camera.lifecycle.b_2(config), CameraExecutors.directExecutor()),
              androidx.camera.lifecycle.c_2(config, completer),
              CameraExecutors.directExecutor())
        }
        "ProcessCameraProvider-initializeCameraX"
      }
    }

  /**
   * Records each map entry as dropped events, with the key as the string key, the Int value as the
   * count and INVALID_PAYLOD as the reason; {"a" to 3} records a count of 3 under "a". Returns
   * null.
   */
  override fun execute(): Any? {
    val uploader = target as EventUploader
    val counts = arg as Map<*, *>
    for (entry in counts.entries) {
      val count = (entry.value as Int).toLong()
      val reason = DroppedEvents.Reason.INVALID_PAYLOD
      val key = entry.key as String?
      uploader.clientMetrics.recordDroppedEvent(count, reason, key)
    }
    return null
  }

  override fun apply(t: Any?): Any? {
    val store = target as EventStore
    val context = arg as EventContext?
    val db = t as SQLiteDatabase
    // A context with no stored id cannot have events, so the query is skipped and false is
    // returned.
    val contextId = EventStore.getContextId(db, context) ?: return java.lang.Boolean.FALSE
    // LIMIT 1 stops at the first matching row because only existence matters. The cursor is read
    // through CursorFunction(14), and the result is cast to Boolean.
    val cursor = store.getDb()
        .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString()))
    return EventStore.tryWithCursor(cursor, CursorFunction(14)) as Boolean
  }

  /**
   * Builds one video track entry per track in the group and marks whether each one stays within a
   * pixel limit derived from the viewport in settings. arg holds the mixed support values, indexed
   * by rendererIndex.
   */
  override fun createTracks(rendererIndex: Int, trackGroups: MediaTrackGroup, tracks: IntArray): g0_2<*> {
    val settings = target as TrackPicker.Settings
    val mixedSupports = arg as IntArray
    val mixedSupport = mixedSupports[rendererIndex]
    // Pixel count of the smallest track that still fills the viewport; larger tracks exceed the limit.
    var maxPixels = Int.MAX_VALUE
    val viewportWidth = settings.viewportWidth
    // A viewport side of Int.MAX_VALUE means no viewport is set, so no limit is computed and every
    // track counts as within size.
    if (viewportWidth != Int.MAX_VALUE && settings.viewportHeight != Int.MAX_VALUE) {
      val viewportHeight = settings.viewportHeight
      for (index in 0 until trackGroups.length) {
        val format = trackGroups.formats[index]
        val width = format.width
        // Tracks with a zero or negative width or height cannot be fitted and are skipped.
        if (width > 0) {
          val height = format.height
          if (height > 0) {
            val fitWidth: Int
            val fitHeight: Int
            // When the orientation may change and the track's landscape or portrait shape differs
            // from the viewport's, the viewport sides are swapped before fitting.
            if (settings.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
              fitHeight = viewportWidth
              fitWidth = viewportHeight
            } else {
              fitWidth = viewportWidth
              fitHeight = viewportHeight
            }
            // Cross-multiplying compares aspect ratios without dividing. The proportionally larger
            // side is pinned to the viewport, and the other side is scaled with ceiling division.
            // Example: viewport 1920x1080 and track 3840x2160 give 4147200 for both products, so
            // the point is (1920, (4147200+3839)/3840) = (1920, 1080).
            val scaledWidth = width * fitHeight
            val scaledHeight = height * fitWidth
            val point = if (scaledWidth >= scaledHeight) {
              Point(fitWidth, (scaledHeight + width - 1) / width)
            } else {
              Point((scaledWidth + height - 1) / height, fitHeight)
            }
            val pixels = format.width * height
            // A track qualifies when both sides reach at least 98% of the fitted size, truncated,
            // and the smallest qualifying pixel count becomes the limit. In the example, 3840 >=
            // 1881 and 2160 >= 1058, so maxPixels becomes 8294400; a 1280x720 track does not
            // qualify because 1280 < 1881.
            if (format.width >= (point.x * 0.98f).toInt() && height >= (point.y * 0.98f).toInt() && pixels < maxPixels) {
              maxPixels = pixels
            }
          }
        }
      }
    }
    val builder = s_2.a_2<TrackPicker.VideoTrackEntry>()
    for (index in 0 until trackGroups.length) {
      val format = trackGroups.formats[index]
      val width = format.width
      // -1 in either dimension means unknown, which gives a pixel count of -1 and fails the size
      // check whenever a limit exists.
      val pixels = if (width != -1 && format.height != -1) width * format.height else -1
      // With the limit 8294400, a 1280x720 track (921600 pixels) is within size, and any track
      // above 8294400 pixels is not.
      val withinMaxSize = maxPixels == Int.MAX_VALUE || pixels != -1 && pixels <= maxPixels
      builder.b(TrackPicker.VideoTrackEntry(rendererIndex, trackGroups, index, settings, tracks[index], mixedSupport, withinMaxSize))
    }
    return builder.e()
  }

  override fun accept(transaction: ITransaction) {
    SentryTracer.b(target as SentryTracer, arg as Scope, transaction)
  }

  /**
   * Kinds outside 8 through 15 pass the captured FrameSize to onFrameSizeChanged on the listener.
   */
  override fun invoke(p1: Any?) {
    // These kinds only require a listener; no event is delivered.
    when (kind) {
      8 -> p1 as PlaybackListener
      9 -> p1 as PlaybackListener
      10 -> p1 as PlaybackListener
      11 -> p1 as PlaybackListener
      12 -> p1 as PlaybackListener
      13 -> p1 as PlaybackListener
      14 -> p1 as PlaybackListener
      15 -> p1 as PlaybackListener
      else -> { (p1 as PlaybackListener).onFrameSizeChanged(arg as FrameSize) }
    }
  }

  override fun execute(transaction: ITransaction) {
    ActivityLifecycleIntegration.f(target as ActivityLifecycleIntegration, arg as Activity, transaction)
  }

  /**
   * Completes the pending result with the given location. Without one, the current location is
   * requested instead, and an error result is sent when location permission is missing.
   *
   * @param result The location obtained or null.
   */
  override fun onLocationReceived(result: Any?) {
    val repository = target as LocationRepository
    val pending = arg as ResultDeferredImpl<ApiResult<*>>
    val location = result as Location?
    if (location == null) {
      try {
        // The token from TokenSource(14) goes to getCurrentLocation, and the success result is
        // handed to ResultForwarder(12, pending). On this path, this method does not complete
        // pending itself.
        val request = TokenSource(14)
        repository.fusedLocationClient.getCurrentLocation(request.token as CancelToken)
            .addSuccessListener(ResultForwarder(12, pending))
      } catch (ex: SecurityException) {
        pending.complete(ApiResult(ApiResult.Status.ERROR, null, null, "No permissions"))
        Logger.tree.w(ex, "Requested location without permissions")
      }
    } else {
      // A success result carries latitude, longitude and altitude in that order, e.g.
      // Triplet(52.5, 13.4, 34.0).
      val coordinates = Triplet(location.latitude, location.longitude, location.altitude)
      pending.complete(ApiResult(ApiResult.Status.SUCCESS, coordinates, null, null))
    }
  }

  /**
   * Launches the review flow only when the review-info task succeeded; a failed task is ignored
   * without logging.
   */
  override fun onTaskComplete(task: PlayTask) {
    val mainActivity = target as MainActivity
    val ratingSource = arg as String?
    if (task.isSuccessful()) {
      val reviewInfo = task.getResult() as ReviewInfo
      val flow = mainActivity.reviewManager.launchReviewFlow(mainActivity, reviewInfo)
      // UiCallbacks kind 10 is the flow's completion listener. Its onTaskComplete records that the
      // rating screen was shown and, when ratingSource is non-null, sends it with "dismissed".
      val listener = UiCallbacks(10, mainActivity, ratingSource)
      val entry = CompletionEntry(PlayTaskExecutors.MAIN, listener)
      flow.listeners.add(entry)
      // notifyListeners runs after the entry is added, so the new entry is among the listeners
      // notified.
      flow.notifyListeners()
    }
  }

  /**
   * Source and file are assigned before onReady runs, so the callback sees both. If onReady is
   * null, only the fields change.
   */
  override fun onFileSaved(file: File) {
    val receiver = target as FileTransfer.Receiver
    val source = arg as FileSource?
    receiver.source = source
    receiver.file = file
    receiver.onReady?.run()
  }
}

/*
 * Runs callback work chosen by a kind on two captured values, target and arg, which each method
 * casts as needed. Here it covers camera zoom and surface futures, uploader batch work, event
 * loading with metadata, text track entries, a tracing hook, one-time app event setup, the
 * notification-permission result and the review-flow completion. Only taskName, execute and invoke
 * branch on kind. TaskCallbacks creates kind 10 as the review flow's listener, which reaches
 * onTaskComplete here.
 */
package app.callbacks

import analytics.PlaybackListener

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.view.Surface

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertController
import androidx.fragment.app.Fragment

import appevents.AppEventsSetup
import appevents.FeatureGate

import appsettings.AppSettings

import camera.CameraLog
import camera.ZoomValue

import com.google.common.collect.g0_2
import com.google.common.collect.s_2

import coroutines.Launcher

import crash.shield.CrashShield

import dialogs.DialogBuilder

import eventstore.EventStore
import eventstore.StoredEvent

import executors.CameraExecutors

import functions.Action

import futures.FutureAdapter

import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.MainViewModel
import greg.io.care_app_android.R
import greg.io.models.popups.PopupComplyDto

import handlers.CursorHandler
import handlers.PopupComplyJob

import io.sentry.ITransaction
import io.sentry.TransactionFinishedCallback
import io.sentry.android.core.ActivityLifecycleIntegration

import logging.Logger

import media.MediaTrackGroup

import playback.ListenerRegistry

import playtasks.CompletionListener
import playtasks.PlayTask

import preview.SurfaceResultHandler

import priority.EventPriority

import prompts.SettingsClickListener

import sdk.SdkRuntime
import sdk.SdkSettings

import sync.SyncGuard

import tracking.TrackingEvent

import trackselection.TrackPicker

import transport.EventContext

import upload.EventUploader

/**
 * Holds a kind and two captured values and implements several callback interfaces on them.
 */
class UiCallbacks(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : FutureAdapter.TaskListener, FeatureGate.Callback, SyncGuard.ProcessingCallback, EventStore.EventCallback, ListenerRegistry.PlayerCallback, TrackPicker.TrackEntry.TrackSelectionCallback, CompletionListener, ActivityResultCallback<Boolean>, TransactionFinishedCallback {
  /**
   * Kind 0 hands the completer and zoom value to the controller's executor; any other kind
   * provides the captured Surface to the request in view.h. Both branches return a label naming
   * the operation.
   */
  override fun taskName(completer: FutureAdapter.Completer): String = when (kind) {
      0 -> {
        val controller = target as ZoomController
        // ControlTask(1, …) is queued on the controller's executor, so the label is returned
        // before that task runs.
        controller.executor.execute(ControlTask(1, controller, completer, arg as ZoomValue?))
        "setZoomRatio"
      }
      else -> {
        val view = target as androidx.camera.view.e_2
        val surface = arg as Surface?
        CameraLog.debug("TextureViewImpl", "Surface set on Preview.")
        // The outcome of providing the surface goes to SurfaceResultHandler(0, completer) through
        // the direct executor from CameraExecutors.
        view.h.provideSurface(surface, CameraExecutors.directExecutor(), SurfaceResultHandler(0, completer))
        "provideSurface[request=${view.h} surface=$surface]"
      }
    }

  /**
   * Kind 3 returns the batch loaded for the captured context. Any other kind records the captured
   * iterable as succeeded and returns null.
   */
  override fun execute(): Any? = when (kind) {
      3 -> (target as EventUploader).eventStore.loadBatch(arg as EventContext?)
      else -> { (target as EventUploader).eventStore.recordSuccess(arg as Iterable<*>?); null }
    }

  /**
   * Loads up to the configured batch size of events for the context and tops the batch up from
   * other priorities with the same backend and extras. It then adds each event's metadata rows to
   * that event.
   */
  override fun apply(t: Any?): Any? {
    val store = target as EventStore
    val context = arg as EventContext
    val db = t as SQLiteDatabase
    val models = store.loadEvents(db, context, store.config.getLoadBatchSize())
    // Priorities are visited in declaration order, skipping the context's own, and the loop ends
    // once the batch is full. Example: with batch size 200 and 150 loaded, the next priority is
    // asked for 50; if it returns 50, needed reaches 0 and the loop stops.
    for (other in EventPriority.values()) {
      if (other == context.getPriority()) continue

      val needed = store.config.getLoadBatchSize() - models.size
      if (needed <= 0) break

      val contextBuilder = EventContext.builder()
      contextBuilder.setBackendName(context.getBackendName())
      contextBuilder.setPriority(other)
      contextBuilder.extras = context.getExtras()
      val moreModels = store.loadEvents(db, contextBuilder.build(), needed)
      models.addAll(moreModels)
    }

    val metadataMap: HashMap<Long, MutableSet<EventStore.Metadata>> = hashMapOf()
    // The IN list joins the event ids with commas, e.g. ids 4, 7 and 9 give "event_id IN (4,7,9)".
    val metadataSelection = buildString {
      append("event_id IN (")
      for (i in models.indices) {
        append(models[i].getId())
        if (i < models.size - 1) append(',')
      }
      append(')')
    }
    val metadataCursor = db.query(
      "event_metadata", arrayOf("event_id", "name", "value"),
      metadataSelection, null, null, null, null)
    // metadataMap is passed to CursorHandler(22, …) and is read below by event id.
    EventStore.tryWithCursor(metadataCursor,
        CursorHandler(22, metadataMap)
        )

    // Events without metadata are left as they are. The others are rebuilt with every metadata
    // pair added and replaced in place through the iterator, which keeps batch order and ids.
    val eventsWithMetaIterator = models.listIterator()
    while (eventsWithMetaIterator.hasNext()) {
      val curr = eventsWithMetaIterator.next()
      if (!metadataMap.containsKey(curr.getId())) continue

      val metadataBuilder = curr.getEvent().toBuilder()
      for (metadata in metadataMap[curr.getId()]!!) {
        metadataBuilder.addMetadata(metadata.key, metadata.value)
      }
      val newCurr = StoredEvent(
          curr.getId(),
          curr.getContext(),
          metadataBuilder.build(),
      )
      eventsWithMetaIterator.set(newCurr)
    }
    return models
  }

  /**
   * Makes one text track entry per track in the group, each given the captured settings, its value
   * from tracks and arg as a string.
   */
  override fun createTracks(rendererIndex: Int, trackGroups: MediaTrackGroup, tracks: IntArray): g0_2<*> {
    val settings = target as TrackPicker.Settings
    val action = arg as String?
    val trackBuilder = s_2.a_2<TrackPicker.TextTrackEntry>()
    for (trackIndex in 0 until trackGroups.length) {
      trackBuilder.b(TrackPicker.TextTrackEntry(rendererIndex, trackGroups, trackIndex, settings, tracks[trackIndex], action))
    }
    return trackBuilder.e()
  }

  override fun execute(transaction: ITransaction) {
    ActivityLifecycleIntegration.a(target as ActivityLifecycleIntegration, arg as Activity, transaction)
  }

  override fun invoke(p1: Any?) {
    // These kinds only require a listener; no event is delivered.
    when (kind) {
      6 -> p1 as PlaybackListener
      7 -> p1 as PlaybackListener
      else -> p1 as PlaybackListener
    }
  }

  /**
   * Starts app event logging at most once, and only when the settings enable the feature and the
   * auto-log setting is on. Each stage checks CrashShield first and reports its own throwables
   * there instead of rethrowing them.
   */
  override fun initializeSdk() {
    val settings = target as AppSettings?
    val appId = arg as String?
    if (CrashShield.isCrashing(AppEventsSetup::class.java)) return

    try {
      var autoLogEnabled = false
      val featureEnabled = settings != null && settings.featureEnabled
      // If SdkSettings throws while initializing, autoLogEnabled stays false and the method
      // returns at the next check.
      if (!CrashShield.isCrashing(SdkSettings::class.java)) {
        try {
          SdkSettings.INSTANCE
              .initialize()
          autoLogEnabled = SdkSettings.autoLogSetting.isEnabled()
        } catch (e: Throwable) {
          CrashShield.handle(SdkSettings::class.java, e)
        }
      }
      if (!featureEnabled || !autoLogEnabled) {
        return
      }
      val setup = AppEventsSetup.INSTANCE
      if (CrashShield.isCrashing(setup)) return
      try {
        // started is set before the task is handed off, so later calls see it set and skip posting
        // again.
        if (!AppEventsSetup.started) {
          AppEventsSetup.started = true
          // o1_2(14, appId) is handed to the executor from SdkRuntime rather than run inline.
          SdkRuntime.getExecutor().execute(androidx.appcompat.widget.o1_2(14, appId))
        }
      } catch (e: Throwable) {
        CrashShield.handle(setup, e)
      }
    } catch (e: Throwable) {
      CrashShield.handle(AppEventsSetup::class.java, e)
    }
  }

  /**
   * Runs the captured action when notification permission is granted. Otherwise it shows a
   * settings dialog if a rationale should be shown, or only logs.
   */
  override fun onActivityResult(permissionGranted: Boolean) {
    val grantedCallback = target as Action
    val fragment = arg as Fragment
    if (permissionGranted) {
      grantedCallback.invoke()
    } else {
      // When shouldShowRequestPermissionRationale returns false, the denial is logged as permanent
      // and no dialog is shown.
      if (fragment.shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
        Logger.tree.i("User denied notification permissions")
        val options = arrayOf(fragment.resources.getString(R.string.go_to_settings))
        // A fragment with no context shows no dialog, and nothing else happens.
        fragment.context?.let { context ->
          val dialog = DialogBuilder(context)
              .setTitle(fragment.resources.getString(R.string.action_no_notification_permission_title))
          val items = options as Array<CharSequence>
          // The dialog lists the single "go to settings" string, and taps on it go to
          // SettingsClickListener with the same options and the fragment.
          val listener = SettingsClickListener(options, fragment)
          val params: AlertController.b_2 = dialog.a
          params.o = items
          params.q = listener
          params.m = true
          dialog.h()
        }
      } else {
        Logger.tree.w("User permanently denied notification permissions")
      }
    }
  }

  /**
   * Records that the rating screen was shown on every completion, whatever the task's outcome.
   * Only a non-null arg launches a PopupComplyJob with that value and "dismissed".
   */
  override fun onTaskComplete(task: PlayTask) {
    val mainActivity = target as MainActivity
    val ratingResultFromVendor = arg as String?
    mainActivity.viewModel.tracker.track(TrackingEvent.RATE_APP_SCREEN_SHOWN)
    ratingResultFromVendor?.let { outcome: String ->
      val viewModel: MainViewModel = mainActivity.viewModel
      val dto = PopupComplyDto(outcome, "dismissed")
      // The job is launched in the view model's scope.
      Launcher.launch(Launcher.scopeOf(viewModel), null, null, PopupComplyJob(viewModel, dto, null), 3)
    }
  }
}

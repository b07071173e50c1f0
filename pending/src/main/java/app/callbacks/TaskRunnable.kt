/*
 * Packs one of many small callbacks into a Runnable holding a type code, a receiver and an
 * argument, so each can be posted to a handler or executor; run() casts both values to what the
 * code expects, and the last branch takes every unlisted code, including 9 and 11. The codes cover
 * camera session and surface cleanup, forwarding to wrapped camera and media listeners, event
 * queueing and sending, indexing timers, provider sets, photo preview and lifecycle-gated runs.
 * Several branches run in a crash shield that skips the work when the owning class is shielded and
 * reports any Throwable instead of throwing it.
 */
package app.callbacks

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.profileinstaller.ProfileInstallerInitializer
import app.camera.Camera2ControlImpl
import app.listeners.MediaPeriod
import app.listeners.ProgressiveSource
import audio.AudioListener
import capture.CaptureJob
import capture.SaveRequest
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.category.Category
import com.revenuecat.purchases.google.BillingWrapper
import components.ProviderSet
import crash.shield.CrashShield
import decoder.DecoderStats
import eventsender.CustomEventSender
import eventsender.EventDispatcher
import events.AccessTokenAppId
import events.EventQueue
import events.EventsApi
import events.EventsLogger
import events.FlushCause
import events.LoggedEvent
import extractor.SeekInfo
import futures.FutureAdapter
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.addplant.TakeAPhotoFragment
import imaging.ImageViewLoader
import indexing.IndexingScheduler
import inject.ValueProvider
import io.sentry.IHub
import io.sentry.android.core.AppLifecycleIntegration
import java.io.File
import java.util.Objects
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import media.MediaUtil
import request.LoadRequest
import sdk.RequestBatch
import sdk.RequestHandle
import sdk.ScheduledAction
import source.SourceInfo
import types.TypeCheck
import util.CollectionUtils
import video.VideoListener
import wrappers.AvailabilityCallbacks
import wrappers.DeviceCallbacks

/**
 * Runs one of several small callbacks, selected by [type], on [receiver] with [argument].
 */
class TaskRunnable(
    val type: Int,
    val receiver: Any?,
    val argument: Any?,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> (receiver as androidx.camera.core.impl.j_2).b(argument as androidx.camera.core.impl.r_2)

            1 -> {
                val surface = receiver as Surface
                val surfaceTexture = argument as SurfaceTexture
                surface.release()
                surfaceTexture.release()
            }

            2 -> {
                (receiver as SessionImpl).let { session ->
                    (argument as Session).let { closed ->
                        session.repository.let { repository ->
                            synchronized(repository.lock) {
                                repository.openingSessions.remove(session)
                                repository.closingSessions.remove(session)
                            }
                        }
                        session.onSessionClosed(closed)
                        // A null state callback throws NullPointerException here instead of being
                        // skipped.
                        Objects.requireNonNull(session.stateCallback)
                        session.stateCallback.onClosed(closed)
                    }
                }

            }

            3 -> {
                val wrapper = receiver as DeviceCallbacks.Wrapper
                val cameraDevice = argument as CameraDevice
                // Codes 3 and 4 hand the device or camera id straight to the callback held by the
                // wrapper.
                wrapper.callback.onDisconnected(cameraDevice)
            }

            4 -> {
                (receiver as AvailabilityCallbacks.Wrapper).let { wrapper ->
                    (argument as String).let { cameraId ->
                        wrapper.callback.onCameraUnavailable(cameraId)
                    }
                }
            }

            5 -> (receiver as Camera2ControlImpl).applyUpdate(argument as FutureAdapter.ResultSetter)

            6 -> {
                (receiver as CaptureJob).javaClass
                throw NullPointerException()
            }

            7 -> {
                (receiver as SaveRequest).let { request ->
                    (argument as androidx.camera.core.h_2.o_2).let { results ->
                        val callback = request.savedCallback()
                        // Both the callback and the results must be non-null; if either is
                        // missing, NullPointerException is thrown before the callback is invoked.
                        Objects.requireNonNull(callback)
                        Objects.requireNonNull(results)
                        callback.a(results)
                    }
                }
            }

            8 -> {
                TypeCheck.check(receiver)
                throw NullPointerException()
            }

            10 -> {
                (receiver as PreviewView.a).`this$0`.k.a(argument as androidx.camera.core.u_2)
            }

            12 -> {
                receiver as ProfileInstallerInitializer
                val context = argument as Context
                val handler: Handler
                // On API 28 and above the main-looper handler comes from a helper nested in
                // ProfileInstallerInitializer; older versions use a plain Handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    val mainLooper = Looper.getMainLooper()
                    handler = Handler(mainLooper)
                }
                // nextInt(1000) yields 0 to 999, so the posted task starts 5000 to 5999 ms later,
                // for example 5342 ms for a draw of 342.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(androidx.appcompat.widget.o1_2(13, context), (nextInt + 5000).toLong())
            }

            13 -> {
                Amplify.a(receiver as Category, argument as Context)
            }

            14 -> {
                val action = receiver as ScheduledAction
                TypeCheck.check(argument)
                // The argument is only checked, not passed on; perform() runs with no input.
                action.perform()
            }

            15 -> {
                (receiver as RequestBatch.Callback).let { callback ->
                    argument as RequestHandle
                    // The handle is only cast; the callback must also be a CompletionCallback, or
                    // the cast throws ClassCastException.
                    RequestHandle.count
                    (callback as RequestBatch.CompletionCallback).onCompleted()
                }
            }

            16 -> {
                (receiver as AccessTokenAppId).let { accessTokenAppId ->
                    (argument as LoggedEvent).let { appEvent ->
                        EventQueue.TAG
                        // While EventQueue is shielded, the event is neither stored nor flushed.
                        if (!CrashShield.isShielded(EventQueue::class.java)) {
                            try {
                                val store = EventQueue.store
                                // Adding the event is synchronized on the store; if no state
                                // exists for this access token and app id, the event is dropped.
                                synchronized(store) {
                                    val state = store.stateFor(accessTokenAppId)
                                    if (state != null) {
                                        state.addEvent(appEvent)
                                    }
                                }
                                EventsLogger.backgroundExecutor
                                // Unless flushing is explicit-only, exceeding maxEvents flushes at
                                // once; otherwise a flush is scheduled 15 seconds out, but only if
                                // none is pending. If maxEvents were 100, the 101st stored event
                                // would flush immediately.
                                if (EventsLogger.Config.flushBehavior() != EventsApi.FlushBehavior.EXPLICIT_ONLY &&
                                    EventQueue.store.eventCount() > EventQueue.maxEvents
                                ) {
                                    EventQueue.flush(FlushCause.EVENT_THRESHOLD)
                                } else if (EventQueue.scheduledFlush == null) {
                                    // scheduledFlush is set only while it is null, so events
                                    // arriving within the window share one pending flush.
                                    EventQueue.scheduledFlush =
                                        EventQueue.executor.schedule(EventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                                }
                            } catch (th: Throwable) {
                                CrashShield.reportCrash(EventQueue::class.java, th)
                            }
                        }
                    }
                }
            }

            17 -> {
                val scheduler = receiver as IndexingScheduler
                val indexingTask = argument as TimerTask
                IndexingScheduler.TAG
                if (!CrashShield.isShielded(IndexingScheduler::class.java)) {
                    try {
                        try {
                            val oldTimer = scheduler.indexingTimer
                            // Any earlier timer is cancelled first so that only one indexing timer
                            // runs, and pending data is cleared before the new schedule.
                            if (oldTimer != null) {
                                oldTimer.cancel()
                            }
                            scheduler.pendingData = null
                            val timer = Timer()
                            // The task starts at once (0 ms delay) and repeats every 1000 ms at a
                            // fixed rate.
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            scheduler.indexingTimer = timer
                        } catch (e: Exception) {
                            // Ordinary exceptions are only logged; other Throwables fall to the
                            // outer handler and are reported.
                            Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (th: Throwable) {
                        CrashShield.reportCrash(IndexingScheduler::class.java, th)
                    }
                }
            }

            18 -> {
                val applicationId = receiver as String
                val event = argument as LoggedEvent
                CustomEventSender.INSTANCE
                if (!CrashShield.isShielded(CustomEventSender::class.java)) {
                    try {
                        EventDispatcher.INSTANCE
                        // The single event is wrapped in a list and sent as custom app events for
                        // this application id; each of the two shields reports failures against
                        // its own class.
                        val events = CollectionUtils.listOfOne(event)
                        if (!CrashShield.isShielded(EventDispatcher::class.java)) {
                            try {
                                EventDispatcher.INSTANCE.send(EventDispatcher.EventType.CUSTOM_APP_EVENTS, applicationId, events)
                            } catch (th: Throwable) {
                                CrashShield.reportCrash(EventDispatcher::class.java, th)
                            }
                        }
                    } catch (th2: Throwable) {
                        CrashShield.reportCrash(CustomEventSender::class.java, th2)
                    }
                }
            }

            19 -> {
                (receiver as AudioListener.EventDispatcher).let { dispatcher ->
                    (argument as String).let { decoderName ->
                        MediaUtil.sdkInt
                        // Codes 19, 20, 21 and 24 each forward one event to their dispatcher's
                        // listener on whatever thread runs this task.
                        dispatcher.listener.onDecoderReleased(decoderName)
                    }
                }
            }

            20 -> {
                (receiver as AudioListener.EventDispatcher).let { dispatcher ->
                    (argument as DecoderStats).let { counters ->
                        synchronized(counters) {}
                        val listener = dispatcher.listener
                        MediaUtil.sdkInt
                        listener.onDisabled(counters)
                    }

                }
            }

            21 -> {
                (receiver as AudioListener.EventDispatcher).let { dispatcher ->
                    (argument as Exception).let { exc ->
                        MediaUtil.sdkInt
                        dispatcher.listener.onError(exc)
                    }
                }
            }

            22 -> {
                (receiver as MediaPeriod).let { period ->
                    (argument as SeekInfo).let { seekInfo ->
                        val headers = period.headers
                        // When headers are present the period is made unseekable, but durationUs
                        // and the seekable flag passed on below still come from the given
                        // seekInfo.
                        period.seekInfo = if (headers != null) SeekInfo.Unseekable(-9223372036854775807L) else seekInfo
                        period.durationUs = seekInfo.durationUs()
                        // The period counts as live only when its length is unknown and the
                        // duration equals the same constant used for the unseekable case; a live
                        // period gets dataType 7, any other gets 1.
                        period.isLive =
                            !period.lengthKnown && seekInfo.durationUs() == -9223372036854775807L
                        period.dataType =
                            if (!period.isLive) 1 else 7
                        (period.listener as ProgressiveSource).onSourceInfoRefreshed(
                            period.durationUs,
                            seekInfo.isSeekable(),
                            period.isLive
                        )
                        // Only a period that is not yet prepared is asked to finish preparing; a
                        // prepared one just receives the refreshed source info above.
                        if (!period.prepared) {
                            period.maybeFinishPrepare()
                        }
                    }
                }
            }

            23 -> {
                TypeCheck.check(receiver)
                SourceInfo.count
                throw NullPointerException()
            }

            24 -> {
                (receiver as VideoListener.EventDispatcher).let { dispatcher ->
                    (argument as DecoderStats).let { counters ->
                        MediaUtil.sdkInt
                        dispatcher.listener.onDisabled(counters)
                    }
                }
            }

            25 -> {
                (receiver as ProviderSet).let { providerSet ->
                    (argument as ValueProvider<Any?>).let {
                        // Under the set's lock, a provider is queued while values is still null;
                        // once values exists, the provider is resolved right away with get() and
                        // its result appended.
                        synchronized(providerSet) {
                            if (providerSet.values == null) {
                                providerSet.providers.add(it)
                            } else {
                                providerSet.values!!.add(it.get())
                            }
                        }
                    }
                }
            }

            26 -> {
                BillingWrapper.b(
                    receiver as com.android.billingclient.api.d_2,
                    argument as BillingWrapper
                )
            }

            27 -> {
                val fragment = receiver as TakeAPhotoFragment
                val photoFile = argument as File
                // Nothing happens if the fragment is no longer added, so a save that finishes
                // after the fragment was removed does not touch its views.
                if (fragment.isAdded) {
                    val savedUri = Uri.fromFile(photoFile)
                    fragment.onPhotoSaved(savedUri.toString())
                    if (fragment.isPreviewEnabled()) {
                        val view = fragment.binding.stagedImage
                        val uriString = savedUri.toString()
                        // With preview enabled, the saved photo is loaded into stagedImage with a
                        // crossfade and a gray placeholder and error color, and the camera
                        // controls are swapped for the confirm and retake buttons.
                        val loader = ImageViewLoader.loaderFor(
                            view,
                            "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)"
                        )
                        val context = view.context
                        val builder = LoadRequest.ImageRequestBuilder(context)
                        builder.data = uriString
                        builder.target(view)
                        builder.crossfade()
                        builder.placeholder(R.color.gray_8)
                        builder.error(R.color.gray_8)
                        loader.a(builder.build())
                        fragment.binding.cameraControls.visibility = View.GONE
                        fragment.binding.confirmButton.visibility = View.VISIBLE
                        fragment.binding.retakeButton.visibility = View.VISIBLE
                    }
                }
            }

            28 -> {
                // The runnable runs only while the owner is not destroyed; a task that arrives
                // after destruction is dropped.
                if ((receiver as LifecycleOwner).lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    (argument as Runnable).run()
                }
            }

            else -> {
                AppLifecycleIntegration.c(receiver as AppLifecycleIntegration, argument as IHub)
            }
        }

    }
}

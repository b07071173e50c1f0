/*
 * Runs one of several unrelated deferred jobs chosen by an integer task id, using up to three
 * untyped arguments that each branch casts to the types it expects. Ids 0 to 6 each have their own
 * branch, and any other id falls to the final branch, which reports a call's outcome. The class
 * keeps no state between branches: each one reads or writes state held by the objects passed in or
 * by global stores. Callers must pass arguments that match the id, because a wrong type only fails
 * with ClassCastException when run() executes, not when the task is built.
 */
package app.callbacks

import adapters.AnalyzerAdapter
import android.app.Application
import android.content.Context
import android.hardware.camera2.CaptureRequest
import android.util.Log
import android.util.Range
import android.util.Size
import appevents.AppEventStore
import appevents.EventExecutors
import appevents.EventUserData
import appevents.QueuedTask
import autologging.ActivityTracker
import autologging.AutoLogger
import calls.ApiResponse
import calls.Callback2
import calls.CallAdapters.CallState
import cameraselection.Filter
import cameraselection.Selector
import captureoptions.CaptureOptionKeys
import com.amplifyframework.hub.AWSHubPlugin
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import com.gorisse.thomas.lifecycle.lifecycleOwner
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import dorvetix.ARPIConfig
import crash.shield.CrashShield
import events.EventSource
import functional.ResultCallback
import futures.CameraProviderFuture
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantvision.ARPIView
import greg.io.care_app_android.ui.plantvision.FpsCounterListener
import java.io.IOException
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import ondevice.OnDeviceProcessing
import org.json.JSONException
import org.json.JSONObject
import playback.QueueOwner
import sdk.SdkCore
import sdk.SdkException
import sdk.SdkSettings
import sdkinternal.AppSettings
import sdkinternal.AppSettingsStore
import sdkinternal.FeatureFlags
import sdkinternal.GatekeeperStore
import sdkinternal.JsonUtils

/**
 * The arguments are held as Any? and only get types inside run(), so this one Runnable can be
 * queued on any Executor for many different jobs.
 */
class DispatchTask(val taskId: Int, val arg1: Any?, val arg2: Any?, val arg3: Any?) : Runnable {
    /**
     * Picks the branch by taskId; no branch returns a value, and an exception thrown by a branch
     * propagates to whatever executes this Runnable.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // Registers an observer with the capture control's session callbacks and records
                // the executor it is tied to; the executor entry is keyed by the observer, so
                // registering the same observer again replaces its executor there.
                val tmp = arg1 as CaptureControl
                val exec = arg2 as Executor
                val obs = arg3 as androidx.camera.core.impl.j_2
                val callbackSet = tmp.sessionCallbacks
                callbackSet.callbacks.add(obs)
                callbackSet.executors[obs] = exec
            }
            // Swaps observers on field a: when a previous observer is given it is passed to i
            // first, then the new one is passed to f; with a null old observer only the second
            // call happens.
            1 -> {
                val tmp = arg1 as androidx.camera.core.impl.y0_2
                val old = arg2 as androidx.camera.core.impl.y0_2.a_2?
                val observer = arg3 as androidx.camera.core.impl.y0_2.a_2
                val liveData = tmp.a
                if (old != null)
                    liveData.i(old)
                liveData.f(observer)
            }
            2 -> {
                // Forwards the plugin, channel and event unchanged to the plugin's static a; this
                // branch adds no logic of its own.
                AWSHubPlugin.a(arg1 as AWSHubPlugin, arg2 as HubChannel, arg3 as HubEvent<*>)
            }
            3 -> {
                val context = arg1 as Context
                val settingsKey = arg2 as String
                val applicationId = arg3 as String
                val appSettingsState = AppSettingsStore

                // Cached settings are kept as a JSON string in a private preferences file, under
                // the key the caller passes in.
                val sharedPreferences = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", Context.MODE_PRIVATE)

                // Settings cached from an earlier fetch
                val settingsJSONString = sharedPreferences.getString(settingsKey, null)
                // Stays null when no cached string exists or it is not valid JSON; the
                // JSONException is swallowed, so a corrupt cache does not stop the fresh fetch
                // below.
                var appSettings: AppSettings? = null
                if (!JsonUtils.isEmptyString(settingsJSONString)) {
                    val settingsJSON = try { JSONObject(checkNotNull(settingsJSONString)) } catch (je: JSONException) {
                        null
                    }
                    if (settingsJSON != null) {
                        appSettings = appSettingsState.parseSettings(applicationId, settingsJSON)
                    }
                }
                // The fresh fetch runs whether or not a cache was found, and its JSON overwrites
                // the cached string, so the next run reads this result.
                val settingsJSON = appSettingsState.fetchAppSettings()
                appSettingsState.parseSettings(applicationId, settingsJSON)
                sharedPreferences.edit().putString(settingsKey, settingsJSON.toString()).apply()
                if (appSettings != null) {
                    val message = appSettings.warningMessage
                    // The shared loggedWarning flag is set before logging, so the warning is
                    // written at most once while that flag stays set; a null or empty message is
                    // never logged.
                    if (!AppSettingsStore.loggedWarning && message != null && message.isNotEmpty()) {
                        AppSettingsStore.loggedWarning = true
                        Log.w(AppSettingsStore.TAG, message)
                    }
                }

                // Gatekeepers are fetched, cached under a key built from the application id, then
                // parsed; for example an id of 123 gives a key ending in APP_GATEKEEPERS.123.
                val gatekeepers = GatekeeperStore.fetchGatekeepers()
                val gatekeeperContext = SdkCore.applicationContext()
                val gatekeeperKey = String.format("com.facebook.internal.APP_GATEKEEPERS.%s", applicationId)
                gatekeeperContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", Context.MODE_PRIVATE).edit()
                    .putString(gatekeeperKey, gatekeepers.toString()).apply()
                GatekeeperStore.parseGatekeepers(applicationId, gatekeepers)

                // Auto-logging setup runs only when it is enabled and the application context is
                // an Application; otherwise a warning is logged, and the fetch status below is
                // still recorded either way.
                val appContext = SdkCore.applicationContext()
                val appId = SdkCore.applicationId()
                if (SdkSettings.isAutoLogEnabled()) {
                    if (appContext is Application) {
                        val application = appContext
                        // Throwing here leaves run() early, which also skips the fetch status
                        // update and the callback notification at the end of this branch.
                        if (!SdkCore.isInitialized()) {
                            throw SdkException("The Facebook sdk must be initialized before calling activateApp")
                        }
                        // The event executor is created lazily before first use; QueuedTask(0) is
                        // queued on it only while the event store reports it is not initialized.
                        if (!AppEventStore.initialized) {
                            if (EventExecutors.getExecutor() == null) {
                                EventExecutors.Initializer.initExecutor()
                            }
                            val executor = checkNotNull(EventExecutors.getExecutor())
                            executor.execute(QueuedTask(0))
                        }
                        // Each subsystem is guarded by CrashShield: a subsystem already marked as
                        // crashing is skipped, and a throwable from it is handed to CrashShield
                        // instead of escaping, so one failing subsystem does not stop the others.
                        if (!CrashShield.isCrashing(EventUserData::class.java)) {
                            try {
                                if (!EventUserData.initialized.get()) {
                                    EventUserData.initialize()
                                }
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(EventUserData::class.java, e)
                            }
                        }
                        if (!CrashShield.isCrashing(SdkCore::class.java)) {
                            try {
                                val applicationContext = application.applicationContext
                                if (applicationContext != null) {
                                    // The killswitch gatekeeper defaults to false, so PairTask(21)
                                    // is queued unless that gatekeeper is present and true.
                                    if (!GatekeeperStore.getGatekeeper("app_events_killswitch", SdkCore.applicationId(), false)) {
                                        SdkCore.executor().execute(PairTask(21, applicationContext, appId))
                                    }
                                    // Attribution tracking is queued as TripleTask(4) only when
                                    // the feature flag is on, on-device processing is supported,
                                    // and that class is not marked as crashing.
                                    if (FeatureFlags.isEnabled(FeatureFlags.Feature.OnDeviceEventProcessing) && OnDeviceProcessing.isSupported()
                                        && !CrashShield.isCrashing(OnDeviceProcessing::class.java)) {
                                        try {
                                            val attributionContext = SdkCore.applicationContext()
                                            SdkCore.executor()
                                                .execute(TripleTask(4, attributionContext,
                                                    "com.facebook.sdk.attributionTracking", appId))
                                        } catch (e: Throwable) {
                                            CrashShield.handleThrowable(OnDeviceProcessing::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(SdkCore::class.java, e)
                            }
                        }
                        // Tracking starts whatever happened in the guarded steps above, because
                        // their failures are caught rather than rethrown.
                        ActivityTracker.startTracking(appId, application)
                    } else {
                        Log.w(AutoLogger.TAG,
                            "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() returns object that is not instance of android.app.Application. Make sure you call FacebookSdk.sdkInitialize() from Application class and pass application context.")
                    }
                }

                // Success means settingsMap holds this application id after the parsing above;
                // callbacks are notified in both cases.
                if (AppSettingsStore.settingsMap.containsKey(applicationId)) {
                    AppSettingsStore.fetchStatus.set(AppSettingsStore.FetchStatus.SUCCESS)
                } else {
                    AppSettingsStore.fetchStatus.set(AppSettingsStore.FetchStatus.ERROR)
                }
                AppSettingsStore.notifyCallbacks()
            }
            4 -> {
                // Calls e() on the second argument and hands the resulting list, together with the
                // listener, to the owner's delegate.
                val owner = arg1 as QueueOwner
                val tmp = arg2 as com.google.common.collect.s_2.a_2<*>
                val listener = arg3 as EventSource.Listener
                val list = tmp.e()
                owner.delegate.onQueueChanged(list, listener)
            }
            5 -> {
                // Forwards the fetcher, application and result callback unchanged to the fetcher's
                // static a.
                GoogleDeviceIdentifiersFetcher.a(arg1 as GoogleDeviceIdentifiersFetcher, arg2 as Application, arg3 as ResultCallback)
            }
            6 -> {
                // get() blocks the running thread until the provider future completes, and throws
                // if the future failed.
                val future = arg1 as CameraProviderFuture
                val cfg = arg2 as ARPIConfig
                val view = arg3 as ARPIView
                val cameraProvider = future.get() as androidx.camera.lifecycle.d_2
                val previewBuilder = androidx.camera.core.o_2.b_2()
                val targetAspectRatio = androidx.camera.core.impl.t0_2.e
                previewBuilder.a.H(targetAspectRatio, cfg.aspectRatio)
                // Rotation is read from the preview view's display at run time, and the same value
                // is written under two option keys.
                val rotation = view.binding.previewView.getDisplay().getRotation()
                val targetRotation = androidx.camera.core.impl.t0_2.f
                previewBuilder.a.H(targetRotation, rotation)
                previewBuilder.a.H(androidx.camera.core.impl.t0_2.g, rotation)
                val preview = previewBuilder.c()
                val imageAnalysisBuilder = androidx.camera.core.e_2.c_2()
                imageAnalysisBuilder.a.H(targetAspectRatio, cfg.aspectRatio)
                imageAnalysisBuilder.a.H(targetRotation, view.binding.previewView.getDisplay().getRotation())
                imageAnalysisBuilder.a.H(androidx.camera.core.impl.p0_2.z, 0)
                imageAnalysisBuilder.a.H(androidx.camera.core.impl.p0_2.C, 1)
                val fpsRangeOption = CaptureOptionKeys.forKey(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE)
                // The analysis capture request pins the auto-exposure target frame rate to exactly
                // 30 to 30 fps, with ALWAYS_OVERRIDE given as the option's conflict setting.
                imageAnalysisBuilder.a.G(fpsRangeOption, androidx.camera.core.impl.h0_2.b_2.ALWAYS_OVERRIDE, Range(30, 30))

                // Aspect ratio and target resolution must not both be set
                val analysisOptions = imageAnalysisBuilder.a
                // Reading an option that was never set throws IllegalArgumentException, so both
                // reads treat that as absent; since an aspect ratio was set above, any resolution
                // also present makes this throw.
                val aspectRatio: Any? = try {
                    analysisOptions.a(targetAspectRatio)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (aspectRatio != null) {
                    val resolution: Any? = try {
                        analysisOptions.a(androidx.camera.core.impl.t0_2.h)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    if (resolution != null) {
                        throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
                    }
                }

                val analysisCfg = androidx.camera.core.impl.p0_2(androidx.camera.core.impl.f1_2.D(imageAnalysisBuilder.a))
                val imageAnalysis = androidx.camera.core.e_2(analysisCfg)
                // frameCount and lastTs are mutable holders shared with the analyzer; lastTs
                // starts at the current wall-clock time in milliseconds, so the first interval is
                // measured from setup.
                val frameCount = Ref.IntRef()
                val lastTs = Ref.LongRef()
                lastTs.element = System.currentTimeMillis()
                val executor = view.executor
                val analyzer = FpsCounterListener(view, frameCount, lastTs)

                // Attach the analyzer and its executor to the image analysis use case
                synchronized(imageAnalysis.n) {
                    val analyzerHolder = imageAnalysis.m
                    val wrappedAnalyzer = AnalyzerAdapter(5, analyzer)
                    synchronized(analyzerHolder.r) {
                        analyzerHolder.a = wrappedAnalyzer
                        analyzerHolder.g = executor
                    }
                    // The state change and the m() call happen only when o is still null, meaning
                    // no analyzer was attached before; o is then set to the analyzer, so a later
                    // attach skips this step.
                    if (imageAnalysis.o == null) {
                        imageAnalysis.c = androidx.camera.core.v_2.c_2.ACTIVE
                        imageAnalysis.m()
                    }
                    imageAnalysis.o = analyzer
                }

                // The selector is built from a single filter derived from the view's scan mode.
                val builder = LinkedHashSet<Filter>()
                builder.add(androidx.camera.core.impl.x0_2(view.scanMode))
                val scanModeSelector = Selector(builder)

                // c() is called on the provider before a() binds the preview and analysis use
                // cases to the view's lifecycle owner with that selector.
                cameraProvider.run {
                    c()
                    a(view.lifecycleOwner(), scanModeSelector, preview, imageAnalysis)
                }

                // The preview is connected to the preview view's surface provider only after
                // binding.
                preview.C(view.binding.previewView.surfaceProvider)
                preview.h()

                // A null result from h() falls back to Size(0, 0).
                val size = preview.h()?.size ?: Size(0, 0)
                size.width
                size.height
            }
            else -> {
                // Any id outside 0 to 6 lands here: if the call state's cancelable reports
                // cancelled, the callback gets onFailure with IOException("Canceled") and the
                // response is ignored; otherwise onResponse receives it, so exactly one callback
                // method runs.
                val tmp = arg1 as CallState.CancelableCallTask
                val callback = arg2 as Callback2
                val err = arg3 as ApiResponse
                with(tmp.callState) {
                    if (cancelable.isCanceled)
                        callback.onFailure(this, IOException("Canceled"))
                    else callback.onResponse(this, err)
                }
            }
        }
    }
}

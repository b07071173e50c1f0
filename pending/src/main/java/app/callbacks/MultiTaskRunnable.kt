/*
 * Packs one of six camera, preview or prediction callbacks into a Runnable that carries up to four
 * untyped values, and run() casts them to the types the chosen code expects. The camera codes keep
 * the order their steps need: the attach state is updated before the capture session is refreshed,
 * and a released session's runnable waits on the session release and a surface future together.
 * The last code runs the prediction pipeline, which turns a view's JSON and button text into a
 * saved prediction, guarded by the crash shield.
 */
package app.callbacks

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import combined.FutureList
import concurrent.CameraProviderFuture
import crash.shield.CrashShield
import executors.ExecutorProvider
import logging.CameraLog
import model.ModelManager
import org.json.JSONObject
import preview.SurfaceListener
import sdk.SdkContext
import suggest.FeatureExtractor
import suggest.PredictionHandler
import suggest.PredictionStore
import utility.AppInfo
import wrappers.CaptureCallbacks
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor

/**
 * Runs one of several small callbacks, selected by [type], with up to four values.
 */
class MultiTaskRunnable(
  val first:Any?,
  val second:Any?,
  val third:Any?,
  val fourth:Any?,
  val type:Int):Runnable {

  override fun run() {
    when(type) {
      0 -> {
        (first as CameraImpl).let { camera ->
          val useCaseId = second as String
          val sessionConfig = third as androidx.camera.core.impl.k1_2
          val useCaseConfig = fourth as androidx.camera.core.impl.t1_2
          camera.debugLog("Use case $useCaseId ACTIVE", null)
          val attachState = camera.attachState
          val entries = attachState.b
          // Looks the use case up by id and creates an entry from the given configs only the first
          // time, so a repeated activation reuses the existing entry.
          var entry = entries.get(useCaseId) as androidx.camera.core.impl.s1_2.a_2?
          if (entry == null) {
            entry = androidx.camera.core.impl.s1_2.a_2(sessionConfig, useCaseConfig)
            entries.put(useCaseId, entry)
          }
          entry.d = true
          attachState.e(useCaseId, sessionConfig, useCaseConfig)
          camera.updateCaptureSession()
        }
      }
      1 -> {
        (first as CameraImpl).let { camera ->
          val session = second as CaptureSession
          val surface = third as androidx.camera.core.impl.i0_2
          val runnable = fourth as Runnable
          // The session leaves releasingSessions before its release starts, and runnable fires
          // only once both the release future and the surface's future, combined in a FutureList,
          // are done; the listener runs on the default executor.
          camera.releasingSessions.remove(session)
          val releaseFuture = camera.releaseSession(session)
          surface.a()
          val list = Arrays.asList(releaseFuture, surface.d())
          FutureList(ArrayList(list), false, ExecutorProvider.defaultExecutor())
            .addListener(runnable, ExecutorProvider.defaultExecutor())
        }
      }
      2 -> {
        (first as CaptureCallbacks.Wrapper).run {
          this.callback.onCaptureCompleted(
            second as CameraCaptureSession,
            third as CaptureRequest,
            fourth as TotalCaptureResult
          )
        }
      }
      3 -> {
        val capture = first as androidx.camera.core.h_2
        val options = second as androidx.camera.core.h_2.n_2
        val executor = third as Executor
        val callback = fourth as androidx.camera.core.h_2.m_2
        androidx.camera.core.h_2.H
        capture.I(options, executor, callback)
      }
      4 -> {
        (first as androidx.camera.view.e_2).let { impl ->
          val surface = second as Surface
          val future = third as CameraProviderFuture
          val request = fourth as androidx.camera.core.u_2
          CameraLog.debug("TextureViewImpl","Safe to release surface.")
          // The surface listener is told once and then cleared, so a later release does not notify
          // it again.
          val listener = impl.l
          if (listener != null) {
            (listener as SurfaceListener).onSurfaceReleased()
            impl.l = null
          }
          surface.release()
          // Identity checks clear the stored future and request only if they are still the ones
          // captured when this task was posted; a newer pair set in the meantime is kept.
          if (impl.g === future) {
            impl.g = null
          }
          if (impl.h === request) {
            impl.h = null
          }
        }
      }
      else -> {
        val viewData = first as JSONObject
        val buttonText = second as String
        val handler = third as PredictionHandler
        val pathId = fourth as String
        PredictionHandler.processedViews
        if (!CrashShield.isShielded(PredictionHandler::class.java)) {
          try {
            try {
              AppInfo.INSTANCE
              // The app name is lowercased with the device's default locale before it feeds both
              // the feature vector and the text input.
              val appName = AppInfo.appName(SdkContext.applicationContext())
              val lowerAppName = appName.lowercase(Locale.getDefault())
              val features = FeatureExtractor.extractFeatures(lowerAppName, viewData)
              val text = FeatureExtractor.buildText(buttonText, handler.screenName, lowerAppName)
              if (features != null) {
                ModelManager.INSTANCE
                // One feature row and one text go in, so only the first prediction is read; it is
                // stored under pathId whatever its label.
                val predictions = ModelManager.predict(
                  ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                  arrayOf(features),
                  arrayOf(text)
                )
                if (predictions != null) {
                  val prediction = predictions[0]
                  PredictionStore.save(pathId, prediction)
                  // Only labels other than "other" are passed on for processing with the button
                  // text and features.
                  if (prediction != "other") {
                    PredictionHandler.processedViews
                    PredictionHandler.Processor.process(prediction, buttonText, features)
                  }
                }
              }
            } catch (e: Exception) {
            }
          } catch (th: Throwable) {
            // Ordinary exceptions in the pipeline are swallowed silently; only other Throwables
            // reach here and are reported.
            CrashShield.reportCrash(PredictionHandler::class.java, th)
          }
        }

      }
    }
  }
}

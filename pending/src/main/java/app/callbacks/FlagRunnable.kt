/*
 * Wraps one of four flag-driven actions in a Runnable: run() casts the untyped target to whatever
 * the type code expects and applies the boolean to it, so a mismatched code and target only fails,
 * with ClassCastException, when the task runs.
 */
package app.callbacks

import android.app.Activity
import android.media.MediaCodec
import android.view.WindowManager
import greg.io.care_app_android.ui.microcommunities.CommunityFeedFragment

/**
 * Runs one of several small callbacks, selected by [type], on [target] with [flag].
 */
class FlagRunnable(val type:Int, val target:Any?, val flag:Boolean):Runnable {

  /**
   * Shortcut for the camera case, which always uses type code 0.
   */
  constructor(camera: CameraImpl, flag: Boolean) : this(0, camera, flag)

  override fun run() {
    when(type) {
      0 -> {
        (target as CameraImpl).let {
          it.resumeEnabled = flag
          // Opening is retried only when resuming has just been enabled and the camera is still
          // waiting in PENDING_OPEN.
          if (it.resumeEnabled && it.state === CameraImpl.State.PENDING_OPEN) {
            it.tryOpen(false)
          }
        }
      }
      1 -> {
        val mediaCodec = target as MediaCodec?
        androidx.camera.core.w_2.t
        if (flag && mediaCodec != null) {
          mediaCodec.release()
        }
      }
      2 -> {
        val fragment = target as CommunityFeedFragment
        CommunityFeedFragment.FIRST_INDEX
        if (flag) {
          fragment.binding.run {
            recycler.b0(0)
          }
        }
      }
      else -> {
        (target as Activity).let {
          if(flag) {
            it.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
          }else {
            it.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
          }
        }
      }
    }
  }
}

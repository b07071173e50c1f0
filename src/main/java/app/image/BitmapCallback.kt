/*
 * Receives either a camera frame or a loaded bitmap, each possibly null.
 */
package app.image

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy

interface BitmapCallback {
    fun onBitmapResult(result: ImageProxy?)
    fun onBitmapLoaded(bitmap: Bitmap?)
}

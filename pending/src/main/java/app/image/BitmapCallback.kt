package app.image

import android.graphics.Bitmap
import bitmap.BitmapResult

/**
 * Receives the outcome of a bitmap load; the loaded bitmap may be null.
 */
interface BitmapCallback {
    fun onBitmapResult(result: BitmapResult)
    fun onBitmapLoaded(bitmap: Bitmap?)
}

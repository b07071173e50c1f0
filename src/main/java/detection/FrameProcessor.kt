/*
 * Holds the per-frame state for plant labeling: the labeler, the species list, a busy flag that
 * the reset listeners clear when a task completes, and a reusable output bitmap. drawCropped
 * copies a region of a frame into that bitmap, which is allocated on the first call and reused
 * after that.
 */
package detection

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import com.google.mlkit.vision.label.ImageLabeler
import greg.io.models.species.IndoorPlantSpecies
import dorvetix.ARPIConfig
import kotlin.math.abs
import kotlin.math.max

class FrameProcessor(var config: ARPIConfig) {
    /**
     * Normalized centre half of the frame, passed out as the region of positive identifications.
     */
    val cropRegion = RectF(0.25f, 0.25f, 0.75f, 0.75f)
    var labeler: ImageLabeler? = null
    var species: List<IndoorPlantSpecies>? = null
    var busy: Boolean = false
    private var outputBitmap: Bitmap? = null
    private var outputCanvas: Canvas? = null
    private val invertMatrix: Matrix = Matrix()

    companion object {
        /**
         * Returns a rect with sides of [small] times [big], centered horizontally in [big]
         * and vertically in [max].
         *
         * @param small ratio, not pixels
         */
        fun centeredRect(small: Double, big: Int, max: Int): Rect {
            // Example: small 0.5, big 1000 and max 2000 give left 250 and a half-side of 250, so
            // the result is Rect(250, 750, 750, 1250). Here max / 2 is integer division.
            val left = big * (1 - small) / 2
            val right = big * small / 2
            val top = (max / 2 - right).toInt()
            val bottom = (max / 2 + right).toInt()

            return Rect(left.toInt(), top, (big - left).toInt(), bottom)
        }
    }

    fun drawCropped(source: Bitmap, region: Rect): Bitmap? {
        // Only the first call allocates. A later region of another size is scaled into the first
        // size, and every call returns the same bitmap, which the next call overwrites.
        if (outputBitmap == null || outputCanvas == null) {
            val outWidth = region.right - region.left
            val outHeight = region.bottom - region.top

            val bmp = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)

            outputBitmap = bmp
            outputCanvas = Canvas(bmp)
            val orientation = 0
            val mat = Matrix()
            // With orientation 0 this is false, so the source width and height are used as they
            // are.
            val swapDimensions = (abs(orientation) + 90) % 180 == 0
            val inputWidth = if (swapDimensions) source.height else source.width
            val inputHeight = if (swapDimensions) source.width else source.height

            if (inputWidth != outWidth || inputHeight != outHeight) {
                val scale = max(
                        outWidth.toFloat() / inputWidth,
                        outHeight.toFloat() / inputHeight
                )

                mat.postScale(scale, scale)
            }

            mat.invert(invertMatrix)
        }

        return outputBitmap?.let { target ->
            outputCanvas?.let { canvas ->
                canvas.drawBitmap(source, region, Rect(0, 0, target.width, target.height), null)
                target
            }
        }
    }
}

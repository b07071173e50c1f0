/*
 * Coil transformation that cuts the largest centred circle out of a bitmap and can outline it.
 * transform first paints an opaque disc. It then draws the source over the disc with SRC_IN, so
 * only pixels inside the disc remain, and finally strokes the edge if a stroke is set. key, equals
 * and hashCode all depend only on the stroke.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.annotation.ColorInt

/** A transformation that crops an image into a circle based on the image's bounds. */
class CircleCropTransformation @JvmOverloads constructor(
  /**
   * If non-null, adds a border around the circle with the stroke's color and width in pixels.
   */
  private val stroke: Stroke? = null
) : coil.transform.Transformation {
  /**
   * Supplies the ARGB integer [color] and float [widthPx] for a circle stroke.
   */
  class Stroke(@ColorInt val color: Int, val widthPx: Float) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Stroke) return false
      // compareTo, unlike ==, treats NaN widths as equal to each other.
      if (widthPx.compareTo(other.widthPx) != 0) return false
      return color == other.color
    }

    override fun hashCode(): Int = widthPx.hashCode() * 31 + color.hashCode()

    override fun toString(): String = "Stroke(widthPx=$widthPx, color=$color)"
  }

  override suspend fun transform(pool: coil.bitmap.BitmapPool, toTransform: Bitmap, size: coil.size.Size): Bitmap {
    val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    // This is the side of the square output; for example, a 200x100 image gives 100 and a radius
    // of 50.
    val minDimension = toTransform.width.coerceAtMost(toTransform.height)
    val radius = minDimension / 2f

    val outBitmap = pool.get(minDimension, minDimension, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(outBitmap)
    canvas.drawCircle(radius, radius, radius, paint)

    paint.xfermode = SRC_IN_MODE

    // The offsets centre the source on the circle: for 200x100 the left is 50-100=-50 and the top
    // is 50-50=0, so the wider side is trimmed evenly on both ends.
    canvas.drawBitmap(
      toTransform,
      radius - (toTransform.width / 2f),
      radius - (toTransform.height / 2f),
      paint
    )

    stroke?.let {
      val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
      strokePaint.style = Paint.Style.STROKE
      strokePaint.color = stroke.color
      strokePaint.strokeWidth = stroke.widthPx
      // The radius shrinks by half the stroke width so the whole stroke stays inside the bitmap.
      canvas.drawCircle(radius, radius, radius - stroke.widthPx / 2f, strokePaint)
    }

    return outBitmap
  }

  override fun key(): String =
    CircleCropTransformation::class.java.name + (stroke?.let { "(stroke=$it)" } ?: "")

  override fun equals(other: Any?): Boolean = other is CircleCropTransformation && other.stroke == stroke
  override fun hashCode(): Int =
    CircleCropTransformation::class.java.hashCode() * 31 + (stroke?.hashCode() ?: 0)
  override fun toString(): String = "CircleCropTransformation()"

  @Suppress("DEPRECATION")
  private companion object {
    val SRC_IN_MODE = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
  }
}

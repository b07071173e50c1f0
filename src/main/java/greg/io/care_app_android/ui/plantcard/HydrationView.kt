/*
 * Custom ConstraintLayout that inflates its binding into itself and draws a hydration bar from two
 * images whose widths split the measured view width according to a level. setHydrationLevel
 * computes both widths and passes each image to fitImage, which resizes it and sets a
 * cover-scaling image matrix. setHydrationLevel reads measuredWidth, so calling it before the view
 * is measured gives zero widths. loadPlantPhoto is a standalone helper that loads a URL into an
 * image view with Coil.
 */
package greg.io.care_app_android.ui.plantcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import coil.imageLoader
import coil.request.ImageRequest

import com.google.android.material.imageview.ShapeableImageView

import app.databinding.ProfileBindingBase

import greg.io.care_app_android.R

import java.time.LocalDate

class HydrationView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    val binding: ProfileBindingBase = ProfileBindingBase.inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val DEFAULT = 0

        /**
         * Sets the view to the given width and scales its image to cover the width and the view's height,
         * optionally aligning the image to the bottom-right corner.
         */
        @JvmStatic
        public fun fitImage(view: ImageView, width: Float, alignBottom: Boolean) {
            val params = view.layoutParams
            params.width = width.toInt()
            view.setLayoutParams(params)
            val viewHeight = view.measuredHeight.toFloat()
            val imageHeight = view.drawable.intrinsicHeight.toFloat()
            val imageWidth = view.drawable.intrinsicWidth.toFloat()
            val scaleX = width/imageWidth
            val scaleY = viewHeight/imageHeight
            // Uses the larger factor so the image covers both dimensions: width 300, view height
            // 50 and a 100×25 image give scaleX 3 and scaleY 2, so scale is 3 and the image is
            // 300×75.
            val scale = if(scaleX < scaleY) scaleY else scaleX
            val matrix = view.imageMatrix
            matrix.reset()
            matrix.postScale(scale, scale)
            if(alignBottom) {
                // Shifts the scaled image so its right and bottom edges meet the view's; in the
                // example above, y moves by 50 − 75 = −25.
                matrix.postTranslate(width - (imageWidth * scale), viewHeight - (imageHeight * scale))
            }
            view.imageMatrix = matrix
        }

        @JvmStatic
        fun loadPlantPhoto(view: ShapeableImageView, url: String?) {
            view.context.imageLoader.enqueue(
                ImageRequest.Builder(view.context)
                    .data(url)
                    .target(view)
                    .placeholder(R.drawable.gray_plant_picture_rounded_rectangle)
                    .error(R.drawable.gray_plant_picture_rounded_rectangle)
                    .build()
            )
        }
    }

    var minDate: LocalDate = LocalDate.MIN
    var maxDate: LocalDate = LocalDate.MAX
    var today: LocalDate = LocalDate.now()


    /**
     * Set the hydration level of the view.
     *
     * @param f The hydration level to set, ranging from 0.0 to 1.0.
     */
    fun setHydrationLevel(f: Float) {
        // Exactly 0 and 1 are kept; any other level is clamped to 0.3..0.8
        val factor = when {
            f == 0.0f -> 0.0f
            f == 1.0f -> 1.0f
            f < 0.3f -> 0.3f
            f > 0.8f -> 0.8f
            else -> f
        }
        val dpScale = measuredWidth / 750.0f
        val minBarWidth = 72
        val barWidthRange = 648 - minBarWidth
        val dpBarWidth = (minBarWidth + (factor * barWidthRange)) * dpScale
        val image = binding.hydrationHistorical
        fitImage(image, dpBarWidth, false)
        val overflow = binding.hydrationProjected
        // The units add up to 750 (72 + 576 + 102), so the two widths together always equal
        // measuredWidth: at width 375 and level 0.5 the bar is 180 and the overflow is 195.
        val dpOverflow = ((1 - factor) * barWidthRange + 102) * dpScale
        fitImage(overflow, dpOverflow, true)
        post { requestLayout() }
    }
}

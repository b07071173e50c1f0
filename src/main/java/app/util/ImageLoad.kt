/*
 * Loads remote images into views through Coil and asks the image service for a size matched to the
 * view. loadImage waits for layout when needed, and resolveUrlForView reads the measured size and
 * screen density. buildResizedUrl then rounds both sides up to a fixed set of sizes and rewrites
 * the query string. bindImage and the ImageRequest.Builder extensions add visibility handling and
 * avatar or rounded-corner styling.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation as CoilCircleCrop
import coil.transform.RoundedCornersTransformation
import greg.io.care_app_android.R

/**
 * Common image loading logic
 */

private val imageSizes = listOf(60, 100, 200, 300, 400, 600, 800, 1200, 2200)

fun ImageView.loadImage(url: String?, useViewSize: Boolean = true) {
    // Wait for layout to get correct dimensions
    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
        // Before layout the measured sizes are zero, so the request waits for a listener that
        // removes itself after its first call.
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                view.removeOnLayoutChangeListener(this)
                // When useViewSize is false, only the width is sent and dpr is fixed at 2. The
                // height of 0 adds no height parameter.
                val sizedUrl = if (useViewSize) resolveUrlForView(this@loadImage, url)
                               else url?.buildResizedUrl(this@loadImage.measuredWidth, 0, 2)
                val imageLoader = this@loadImage.context.imageLoader
                val builder = ImageRequest.Builder(this@loadImage.context).data(sizedUrl)
                imageLoader.enqueue(builder.target(this@loadImage).build())
            }
        })
    } else {
        val sizedUrl = if (useViewSize) resolveUrlForView(this, url)
                       else url?.buildResizedUrl(this@loadImage.measuredWidth, 0, 2)
        val imageLoader = context.imageLoader
        val builder = ImageRequest.Builder(context).data(sizedUrl)
        imageLoader.enqueue(builder.target(this).build())
    }
}

/** The image service's device-pixel ratio for a screen density, rounded up (1.5 gives 2). */
private fun densityToDpr(density: Float): Int = kotlin.math.ceil(density).toInt()

/**
 * Rounds up to the next size in the list, capped at the largest: 250 gives 300, 3000 gives 2200
 * and 0 gives 60.
 */
private fun closestSize(size: Int): Int = imageSizes.firstOrNull { it >= size } ?: imageSizes.last()

fun resolveUrlForView(view: View, url: String?): String? {
    if (url == null) return null
    val width = view.measuredWidth
    val height = view.measuredHeight

    return url.buildResizedUrl(width, height, densityToDpr(view.resources.displayMetrics.density))
}

fun String.buildResizedUrl(width: Int, height: Int, density: Int): String {
    val closestHeight = closestSize(height)
    val closestWidth = closestSize(width)
    val fixedHeight = height > 0
    val fixedWidth = width > 0
    // Any existing query is dropped. Width 350, height 180 and density 2 give dpr=2, format=webp,
    // height=200, width=400 and precrop 400:200,offset-x50,offset-y50, which Uri.Builder encodes.
    // A zero side leaves out that side and the precrop.
    return Uri.parse(this).buildUpon().apply {
        clearQuery()
        appendQueryParameter("dpr", density.toString())
        appendQueryParameter("format", "webp")
        if (fixedHeight) appendQueryParameter("height", closestHeight.toString())
        if (fixedWidth) appendQueryParameter("width", closestWidth.toString())
        if (fixedHeight && fixedWidth && closestWidth > 0 && closestHeight > 0) appendQueryParameter("precrop", "${closestWidth}:$closestHeight,offset-x50,offset-y50")
    }.build().toString()
}

fun bindImage(url: String?, view: AppCompatImageView, isAvatar: Boolean = false) {
    // A null or empty URL hides the view. Otherwise the view is set visible again before loading,
    // which undoes an earlier GONE.
    if (url.isNullOrEmpty()) {
        view.apply {
            visibility = View.GONE
        }
    } else {
        view.apply {
            visibility = View.VISIBLE
            val imageLoader = context.imageLoader
            val builder = ImageRequest.Builder(context)
            builder.data(url)
            builder.target(this)
            if (isAvatar) builder.applyAvatarWithBorder(context, R.color.white)
            else builder.applyRoundedCorners(context)
            imageLoader.enqueue(builder.build())
        }
    }
}

/**
 * Crops to a circle with a stroke of the given color and the gray_rectangle_stroke_width
 * dimension. The avatar placeholder shows while loading, and gray_8 shows on error.
 */
fun ImageRequest.Builder.applyAvatarWithBorder(context: Context, @ColorRes color: Int) {
    val borderColor = ContextCompat.getColor(context, color)
    val strokeWidth = context.resources.getDimension(R.dimen.gray_rectangle_stroke_width)
    crossfade(true)
    placeholder(R.drawable.ic_default_profile_avatar)
    error(R.color.gray_8)
    transformations(CircleCropTransformation(CircleCropTransformation.Stroke(borderColor, strokeWidth)))
}

/**
 * Same loading and error look as applyAvatarWithBorder, but with Coil's own circle crop and no
 * border.
 */
fun ImageRequest.Builder.applyDefaultAvatar() {
    crossfade(true)
    placeholder(R.drawable.ic_default_profile_avatar)
    error(R.color.gray_8)
    transformations(CoilCircleCrop())
}

/**
 * All four corners use the image_corner_radius dimension in pixels, and failures show the gray
 * rounded plant picture.
 */
fun ImageRequest.Builder.applyRoundedCorners(context: Context) {
    crossfade(true)
    error(R.drawable.gray_plant_picture_rounded_rectangle)
    val cornerRadius = context.resources.getDimension(R.dimen.image_corner_radius)
    transformations(
        RoundedCornersTransformation(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
        )
    )
}

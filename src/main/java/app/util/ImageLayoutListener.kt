/*
 * A one-shot layout listener that loads url into target once its size is known. At the first
 * layout change it detaches itself, sizes the URL from the view's measured dimensions, and
 * enqueues a Coil request that shows a gray placeholder until the image loads.
 */
package app.util

import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import greg.io.care_app_android.R

class ImageLayoutListener(private val target: ImageView, private val url: String?) : View.OnLayoutChangeListener {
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
        val sizedUrl = resolveUrlForView(target, url)
        val imageLoader = target.context.imageLoader
        val builder = ImageRequest.Builder(target.context).data(sizedUrl)
        builder.target(target)
        builder.placeholder(R.drawable.gray_plant_picture_rounded_rectangle)
        imageLoader.enqueue(builder.build())
    }
}

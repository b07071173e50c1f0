package app.util

import android.view.View
import android.widget.ImageView
import greg.io.care_app_android.R

/**
 * A one-shot listener that loads the URL sized to target once layout has happened.
 */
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
        // It is removed before loading so later layout changes do not start more loads.
        view.removeOnLayoutChangeListener(this)
        val sizedUrl = resolveUrlForView(target, url)
        val imageLoader = a3.a_2.e(
            target,
            "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)"
        )
        val builder = s5.i_2.a_2(target.context)
        builder.c = sizedUrl
        builder.e(target)
        builder.d(R.drawable.gray_plant_picture_rounded_rectangle)
        imageLoader.a(builder.a())
    }
}

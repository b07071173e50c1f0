/*
 * Holds off loading a header item's photo into the holder's shapeImage until the view reports a
 * layout change, then loads it with Coil.
 */
package app.plantcard

import android.view.View

import coil.load

import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantcard.HeaderViewItem

import app.util.resolveUrlForView

class HeroImageLayoutListener(
    private val holder: HeaderViewHolder,
    private val item: HeaderViewItem,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregisters first so later layout passes don't start the load again.
        view.removeOnLayoutChangeListener(this)
        val resolvedUrl = resolveUrlForView(holder.binding.shapeImage, item.photo)
        // The placeholder drawable shows while the request runs, and the loaded image crossfades
        // in over it.
        holder.binding.shapeImage.load(resolvedUrl.toString()) {
            crossfade(true)
            placeholder(R.drawable.gray_plant_picture_rounded_rectangle)
        }
    }
}

/*
 * Plain View that hands its drawing to a list of registered callbacks, all of which run on every
 * onDraw pass.
 */
package greg.io.care_app_android.util

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import java.util.LinkedList

class GregOverlayView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    interface DrawCallback {
        fun draw()
    }

    val drawCallbacks: LinkedList<DrawCallback> = LinkedList()

    /**
     * Callbacks run in list order and receive no canvas. An empty list draws nothing.
     */
    override fun onDraw(canvas: Canvas) {

        for (callback: DrawCallback in drawCallbacks) {
            callback.draw()
        }
    }
}

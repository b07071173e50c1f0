/*
 * Clicking the view calls onUndoLastAction with the fixed actionType and entityId.
 */
package app.plantcard

import android.view.View

class UndoClickListener(private val onUndoLastAction: (Int, Int) -> Unit, private val actionType: Int, private val entityId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        onUndoLastAction(actionType, entityId)
    }
}

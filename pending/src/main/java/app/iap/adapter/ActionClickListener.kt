/*
 * Wraps a no-argument callback as a view click listener, and every branch of the type switch ends
 * by calling that callback, so each click runs it exactly once whatever the type value is.
 */
package app.iap.adapter

import android.view.View
import greg.io.care_app_android.ui.plantvision.PlantvisionViewHolder
import app.plantcard.CareViewHolder

/** Click listener shared by several screens; [actionType] tells which one it belongs to. */
internal class ActionClickListener(
    private val action: () -> Unit,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Types 0 and 1 call the callback directly, types 3 to 7 first read a view-type constant
        // into a local, and type 2 or any other value falls to the last branch.
        when (actionType) {
            0 -> action()
            1 -> action()
            3 -> {
                val id = CareViewHolder.FooterViewHolder.VIEW_TYPE
                action()
            }
            4 -> {
                val id = CareViewHolder.DividerViewHolder.VIEW_TYPE
                action()
            }
            5 -> {
                val id = CareViewHolder.LoadingViewHolder.VIEW_TYPE
                action()
            }
            6 -> {
                val id = CareViewHolder.WeatherViewHolder.VIEW_TYPE
                action()
            }
            7 -> {
                val id = PlantvisionViewHolder.AllowLocationViewHolder.VIEW_TYPE
                action()
            }
            else -> {
                val id = PlantvisionViewHolder.PlantAddedViewHolder.VIEW_TYPE
                action()
            }
        }
    }
}

/*
 * Reacts to three kinds of fragment state, picked by mode. Mode 0 turns the filter option into a
 * tab selection, mode 1 forwards a paywall popup, and any other mode sets footer visibility from
 * the reminders setting. Each branch casts the observed value to the type it expects.
 */
package app.tasks.ui

import android.view.View
import androidx.lifecycle.Observer
import greg.io.care_app_android.ui.tasks.TasksFragment
import greg.io.care_app_android.ui.tasks.WateringFilterOption
import greg.io.models.popups.PopupDto
import app.util.OneShot

class TasksObserver(private val fragment: TasksFragment, private val mode: Int) : Observer<Any?>{
    override fun onChanged(o: Any?) {
        when (mode){
            0->{
                val action = o as WateringFilterOption
                // The enum ordinal is used as the tab index, so the filter order must match the
                // tab order used by TasksTabListener, where 0 is TODAY and 1 is UPCOMING.
                val position = action.ordinal
                fragment.binding!!.tabs.let { tabs ->
                    if (position != tabs.selectedTabPosition) {
                        tabs.selectTab(tabs.getTabAt(position), true)
                    }
                }
            }
            1->{
                // take() consumes the value, so the popup is rewrapped in a fresh OneShot for
                // TasksPopupObserver to take again.
                val paywallPopup = o as OneShot<PopupDto>
                paywallPopup.take()?.let {
                    TasksPopupObserver(fragment, 1).onChanged(OneShot(it))
                }

            }
            else -> {
                val waterRemindersEnabled = o as Boolean
                // The footer shows only while water reminders are off.
                if (waterRemindersEnabled) {
                    fragment.binding!!.footerGroup.visibility = View.GONE
                } else {
                    fragment.binding!!.footerGroup.visibility = View.VISIBLE
                }
            }
        }
    }
}

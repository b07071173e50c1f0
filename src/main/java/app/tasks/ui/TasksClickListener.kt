/*
 * Handles taps on the tasks screen's buttons, with behaviour chosen by the mode given at
 * construction. Mode 0 opens care management, and any other mode starts adding a plant by photo.
 * Both paths log analytics through the fragment's view model before navigating.
 */
package app.tasks.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvent
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.tasks.TasksFragment

class TasksClickListener(private val fragment: TasksFragment, private val mode: Int) : View.OnClickListener{
    override fun onClick(p0: View?) {
        when (mode){
            // This one tap logs two events, the banner tap and the schedule turn-on button tap.
            0->{
                fragment.tasksViewModel.analytics.logEventWithoutProperties(AnalyticsEvent.SUPER_GREG_BANNER_TAPPED)
                fragment.tasksViewModel.logAnalyticEvent(
                    AnalyticsEvent.SCHEDULE_TURNON_BUTTON_TAPPED,
                    null
                )
                fragment.findNavController()
                    .navigate(
                        R.id.launch_manage_care,
                        Bundle(),
                        null
                    )
            }
            else->{
                // Mode 1 is the one that TasksResultObserver attaches to the primary button on
                // each successful task load.
                fragment.tasksViewModel.logAnalyticEvent(
                    AnalyticsEvent.GETSTARTED_ADDPLANT_BUTTON_PRESSED,
                    mapOf(
                        "location" to "schedule_tab",
                        "button_name" to "take_photo"
                    )
                )
                fragment.findNavController().navigate(R.id.add_plant_navigation)
            }
        }
    }
}

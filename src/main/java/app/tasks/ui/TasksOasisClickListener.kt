/*
 * Handles taps on the oasis and upload buttons, by mode. Mode 0 opens the oasis destination and
 * logs no analytics. Any other mode logs the upload-photo tap, flags the main view model to open
 * the gallery and starts the add-plant flow.
 */
package app.tasks.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvent
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.tasks.TasksFragment

class TasksOasisClickListener(private val fragment: TasksFragment, private val mode: Int) : View.OnClickListener{
    override fun onClick(p0: View?) {
        when (mode){
            0->{
                // An empty Bundle and null navigation options are passed, so the destination
                // receives no arguments.
                fragment.findNavController()
                    .navigate(
                        R.id.open_oasis,
                        Bundle(),
                        null
                    )
            }
            else->{
                // Track "Upload Photo" button tap
                fragment.tasksViewModel.logAnalyticEvent(
                    AnalyticsEvent.GETSTARTED_ADDPLANT_BUTTON_PRESSED,
                    mapOf(
                        "location" to "schedule_tab",
                        "button_name" to "upload_photo"
                    )
                )
                // Set before navigating so the capture screen opens the gallery; the take-photo path
                // navigates without setting it.
                fragment.mainViewModel.openGalleryOnStart = true
                // This is the same destination as the take-photo button in TasksClickListener;
                // only the gallery flag differs.
                fragment.findNavController().navigate(R.id.add_plant_navigation)
            }
        }
    }
}

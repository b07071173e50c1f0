/*
 * Shows one-shot popups for the tasks screen, by mode. Mode 0 plays an action animation dialog for
 * an integer value, and any other mode handles a paywall popup. Values arrive wrapped in OneShot.
 * When take() returns null, nothing happens.
 */
package app.tasks.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.tasks.TasksFragment
import greg.io.models.popups.PopupDto
import app.util.ActionAnimationDialog
import app.util.OneShot
import java.util.HashMap

class TasksPopupObserver(private val fragment: TasksFragment, private val mode: Int) : Observer<Any?>{
    override fun onChanged(o: Any?) {
        when (mode){
            0->{
                val dialogAction = o as OneShot<Int>


                dialogAction.take()
                    ?.let {
                        // The dialog is built on the binding root's context, so the fragment's
                        // view must still exist when this fires.
                        ActionAnimationDialog(fragment.binding!!.root.context, it).show()
                    }
            }
            else->{
                val paywallPopup = o as OneShot<PopupDto>
                paywallPopup.take()?.let {
                    // A popup without an id is dropped; otherwise comply is called with the id
                    // before navigating.
                    it.id?.let { it1 ->
                        fragment.tasksViewModel.comply(it1)
                        val entryPoint = "app_open"

                        val plantId : String? = null

                        // Both keys are always put, so both checks below pass and plantId is
                        // stored in the bundle as null.
                        val arguments = HashMap<String, String?>().apply {
                            put("entryPoint", entryPoint)
                            put("plantId", plantId)
                        }
                        val navController = fragment.findNavController()
                        // Copy the navigation arguments into the bundle
                        val bundle = Bundle()
                        if (arguments.containsKey("entryPoint")) {
                            bundle.putString("entryPoint", arguments["entryPoint"])
                        }
                        if (arguments.containsKey("plantId")) {
                            bundle.putString("plantId", arguments["plantId"])
                        }
                        // The paywall screen opens with entryPoint app_open and no plant.
                        navController
                            .navigate(
                                R.id.launch_super_greg,
                                bundle,
                                null
                            )
                    }
                }
            }
        }
    }
}

/*
 * Applies view model results to the tasks screen, by mode. Mode 0 drives the task list from an
 * ApiResult: loading shows the progress bar and an error shows its message in a snackbar. Success
 * submits the list, toggles the content group, may request notification permission and wires the
 * two buttons. Mode 1 only casts its value. Any other mode loads the user's avatar into the banner
 * image.
 */
package app.tasks.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import coil.load
import app.analytics.AnalyticsEvent
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.TaskViewItemType
import greg.io.care_app_android.ui.tasks.TasksFragment
import greg.io.models.user.UserSettingsDto
import greg.io.models.util.ApiResult
import mf.SnackbarUtils
import app.util.applyDefaultAvatar
import zalrotix.CareViewItem

class TasksResultObserver(private val fragment: TasksFragment, private val mode: Int) : Observer<Any?>{
    override fun onChanged(o: Any?) {
        when (mode){
            0->{
                val apiResult = o as ApiResult<*>
                // Any status other than loading, error or success leaves the screen unchanged.
                when (apiResult.status) {
                    ApiResult.Status.LOADING -> {
                        fragment.binding!!.loadingBar.visibility = View.VISIBLE
                    }
                    ApiResult.Status.ERROR -> {
                        // An error without a message hides the progress bar and shows no snackbar.
                        apiResult.message?.let {
                            SnackbarUtils.showSnackbar(
                                fragment.binding!!.root,
                                it
                            )
                        }
                        fragment.binding!!.loadingBar.visibility = View.GONE
                    }
                    ApiResult.Status.SUCCESS ->{
                        // Null data skips the list update, but the bar is still hidden and the
                        // buttons are still wired below.
                        val tasks = apiResult.data as List<CareViewItem>?
                        tasks?.let { taskViewItems ->
                            fragment.adapter.differ.submitList(taskViewItems)
                            
                            // Check if no plants have been added
                            val hasNoPlants = taskViewItems.any { 
                                // The no-plants state is a row in the list itself, so a single
                                // item of that type marks the user as having no plants.
                                it.viewType == TaskViewItemType.NO_PLANTS_HAVE_BEEN_ADDED 
                            }
                            
                            if (hasNoPlants) {
                                fragment.tasksViewModel.logAnalyticEvent(
                                    AnalyticsEvent.GETSTARTED_ADDPLANT_SCREEN_VIEWED,
                                    mapOf(
                                        Pair("location", "schedule_tab")
                                    )
                                )
                            }
                            
                            // The content group is visible only while that no-plants row is
                            // present.
                            fragment.binding!!.contentGroup.visibility =
                                if (hasNoPlants) View.VISIBLE else View.GONE
                            
                            // Request notification permission once plants exist
                            if (!hasNoPlants) {
                                // POST_NOTIFICATIONS is a runtime permission only from Android 13
                                // (TIRAMISU) on, so earlier versions skip the request. On newer
                                // versions the request is launched on every successful result with
                                // plants while the permission is still not granted.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS) !=
                                        PackageManager.PERMISSION_GRANTED) {
                                        fragment.requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                    }
                                }
                            }
                        }
                        fragment.binding!!.loadingBar.visibility = View.GONE
                        // The listeners are set again on every success, each one replacing the
                        // last. Mode 1 on both selects the take-photo and upload-photo paths.
                        fragment.binding!!.primaryButton.setOnClickListener(TasksClickListener(fragment, 1))
                        fragment.binding!!.tertiaryButton.setOnClickListener(TasksOasisClickListener(fragment, 1))
                    }
                    else -> { }
                }
            }
            1->{
                o as Boolean?
            }
            else->{
                val dto = o as UserSettingsDto?
                val imageService = fragment.binding!!.bannerImage

                // A null settings object passes a null URL; the default avatar drawable serves as
                // both the placeholder and the error image.
                imageService.load(dto?.avatarUrl) {
                    applyDefaultAvatar()

                    placeholder(R.drawable.ic_default_profile_avatar)
                    error(R.drawable.ic_default_profile_avatar)

                }
            }
        }
    }
}

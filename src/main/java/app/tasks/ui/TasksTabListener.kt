/*
 * Maps tab selection on the tasks screen to the watering filter: tab 0 selects TODAY and tab 1
 * selects UPCOMING, each after logging its toggle event. The filter change runs in the fragment's
 * lifecycle scope. Other positions, a null tab, reselection and unselection do nothing.
 */
package app.tasks.ui

import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import app.analytics.AnalyticsEvent
import greg.io.care_app_android.ui.tasks.TasksFragment
import greg.io.care_app_android.ui.tasks.WateringFilterOption
import kotlinx.coroutines.launch

class TasksTabListener(private val fragment: TasksFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(f1: TabLayout.Tab?) {
        when (f1?.position) {
            0 -> {
                fragment.tasksViewModel.analytics.logEventWithoutProperties(AnalyticsEvent.TODAYSPICKS_TODAY_TOGGLED)
                // The coroutine is tied to the fragment's lifecycle and is cancelled with it.
                fragment.lifecycleScope.launch { filterAddedCoroutine(fragment.tasksViewModel, WateringFilterOption.TODAY) }
            }
            1 -> {
                fragment.tasksViewModel.analytics.logEventWithoutProperties(AnalyticsEvent.TODAYSPICKS_UPCOMING_TOGGLED)
                fragment.lifecycleScope.launch { filterAddedCoroutine(fragment.tasksViewModel, WateringFilterOption.UPCOMING) }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
